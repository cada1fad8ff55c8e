package com.sydevan.me.ui.home.menu.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MenuViewModel;
import common.FeatureProductListener;
import common.MenuViewModelFactory;

/**
 * One category's page of the menu: its products from the menu view model, a loader while they
 * load and an error line when none came. loadStatus is 100 once a load has ended.
 */
public abstract class MenuListPage extends Fragment {
    public static final int LOAD_ENDED = 100;

    public int loadStatus;
    public boolean isLoading;
    public List<ProductUiDto> products;
    public MenuListViewModel listViewModel;
    public MenuAdapter menuAdapter;
    public MenuViewModel menuViewModel;
    public int categoryId;
    private boolean requested;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryId = requireArguments().getInt("categoryId");
        menuViewModel = new ViewModelProvider(requireActivity(),
                new MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance()))).get(MenuViewModel.class);
        listViewModel = new ViewModelProvider(this).get(MenuListViewModel.class);
        if (menuViewModel.getCategoryModels() != null) {
            for (CategoryModel category : menuViewModel.getCategoryModels()) {
                if (category.getId() == categoryId) listViewModel.setTotalCount(category.getProductCount());
            }
        }
        menuAdapter = new MenuAdapter((MenuAdapter.MenuAdapterListener) getParentFragment(), new FeatureProductListener());
        RecyclerView list = view.findViewById(R.id.rv_products);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(menuAdapter);
        AppContainer.getInstance().dashboardData.cartTablesLiveData.observe(getViewLifecycleOwner(), menuAdapter::setCart);
        // Once the menu's data arrives, the page is asked to load again.
        menuViewModel.getCategoryTagLiveData().observe(getViewLifecycleOwner(),
                data -> listViewModel.getRetryEvent().setValue(new Event<>(true)));
        // The category's products, priced for the store, once they are kept.
        AppContainer.getInstance().dashboardData.categoryLoaded.observe(getViewLifecycleOwner(), id -> {
            if (id == categoryId) loadProducts();
        });
        // A page loaded before (its view made anew on back to the menu) loads again, at the prices kept now.
        if (requireArguments().getBoolean("isQuickLoadData") || loadStatus == LOAD_ENDED) loadProducts();
    }

    public void loadProducts() {
        isLoading = true;
        showLoader(true);
        products = menuViewModel.getProductsByCategory(categoryId);
        if (products == null && categoryId != 100 && !requested) {
            // Not yet fetched: the category's detail and prices are asked for; they arrive as categoryLoaded.
            requested = true;
            fetchProducts();
            return;
        }
        // Kept: asked again once they are dropped (another store's prices, MenuCoordinator.priceCart).
        if (products != null) requested = false;
        menuAdapter.submitList(products);
        isLoading = false;
        loadStatus = LOAD_ENDED;
        showLoader(false);
        showErrorView(products == null || products.isEmpty());
    }

    /** The category's detail at the store's prices; with no price config kept yet (no store chosen), the store's first. */
    private void fetchProducts() {
        MenuCoordinator menu = new MenuCoordinator(AppContainer.getInstance());
        if (menu.getPriceConfig() != null) {
            menuViewModel.fetchCategoryDetail(categoryId);
            return;
        }
        new DPODAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).hitMenuConfigApi(Integer.parseInt(menu.getStoreCode()),
                menu.getOrderMode(PrefManager.getInstance().getSavedAddress()), result -> {
                    if (result.getData() == null) return;
                    PrefManager.getInstance().savePriceConfig(result.getData());
                    menuViewModel.fetchCategoryDetail(categoryId);
                });
    }

    public void showErrorView(boolean show) {
        if (getView() != null) getView().findViewById(R.id.tv_error).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoader(boolean show) {
        if (getView() != null) getView().findViewById(R.id.pb_loader).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
