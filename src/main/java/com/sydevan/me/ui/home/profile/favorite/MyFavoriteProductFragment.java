/*
 * Lists the user's favourite products, showing each one's name, selling price and currency.
 * onViewCreated builds an adapter over favoriteProducts and observes searchLiveData through
 * FragmentChangeObserver2. It then shows the progress bar and asks the activity-scoped
 * MenuViewModel for the products whose ids are in DashboardData's productIdLiveData, joined with
 * commas and priced by the coordinator's config. With no ids or no price config, it sets null on
 * the live data instead of fetching. The adapter is attached to the list only when bindFavorites
 * runs.
 */
package com.sydevan.me.ui.home.profile.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.search.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.DashboardData;
import app.common.core.shared.support.util.EventLiveData;
import app.common.core.shared.support.util.FragmentChangeObserver2;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MenuViewModel;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The user's favourite products (opened from the profile): those the user marked on the menu, at the store's
 * prices (FragmentChangeObserver2 shows them, or the empty view).
 */
public class MyFavoriteProductFragment extends BaseFragment {
    /**
     * The adapter reads favoriteProducts by position. resetFavorites clears allFavoriteProducts
     * together with it.
     */
    public final List<ProductUiDto> favoriteProducts = new ArrayList<>();
    public final List<ProductUiDto> allFavoriteProducts = new ArrayList<>();
    public final EventLiveData<Event<SearchResponse>> searchLiveData = new EventLiveData<>();
    /**
     * This is built in onViewCreated, so resetFavorites must run after that, since it notifies
     * through this field.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> productsAdapter;
    private RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_favorite_product, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.rv_favorite_products);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        productsAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Padding is in raw pixels, not dp.
                row.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // position indexes favoriteProducts directly, so any change to that list needs a
                // notify before the next bind.
                ProductUiDto product = favoriteProducts.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.favorite_product, product.getProductDbDto().getName(),
                        product.getProductDbDto().getSellingPrice(), DashboardData.getCurrency()));
            }

            @Override
            public int getItemCount() {
                return favoriteProducts.size();
            }
        };
        searchLiveData.observe(getViewLifecycleOwner(), new FragmentChangeObserver2(this, 5));
        // The progress bar stays visible until bindFavorites or onFavoriteResult hides it.
        showShimmer(true);
        MenuCoordinator coordinator = new MenuCoordinator(AppContainer.getInstance());
        // The provider is scoped to the activity, so the menu screens of that activity share this
        // MenuViewModel. The factory is used only when none exists yet.
        MenuViewModel menuViewModel = new ViewModelProvider(requireActivity(), new common.MenuViewModelFactory(coordinator)).get(MenuViewModel.class);
        // The ids are read once with getValue, so later changes to the favourites are not picked
        // up here.
        List<Integer> ids = coordinator.dependencies.dashboardData.productIdLiveData.getValue();
        PriceConfigModel priceConfig = coordinator.getPriceConfig();
        if (ids == null || ids.isEmpty() || priceConfig == null) {
            // The no-favourites case is delivered through the same live data the fetch would fill,
            // so one observer handles both.
            searchLiveData.setValue(null);
            return;
        }
        StringBuilder joined = new StringBuilder();
        // The separator is skipped before the first id. For example, ids 12, 7 and 30 give
        // "12,7,30".
        for (Integer id : ids) joined.append(joined.length() == 0 ? "" : ",").append(id);
        menuViewModel.fetchFavoriteCatProducts(priceConfig, joined.toString(), searchLiveData);
    }

    public void showShimmer(boolean show) {
        // requireView throws once the view is gone, so this is only for calls while the view
        // exists.
        requireView().findViewById(R.id.pb_favorite_products).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showEmptyView(boolean show) {
        requireView().findViewById(R.id.tv_favorite_empty).setVisibility(show ? View.VISIBLE : View.GONE);
        // The list and the empty view are always toggled opposite to each other.
        list.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Shows the favourites in the list (refreshed when asked). */
    public void bindFavorites(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, boolean refresh) {
        showShimmer(false);
        // The first call attaches the adapter. Later calls with the same adapter notify only when
        // refresh is true, and otherwise do nothing.
        if (list.getAdapter() != adapter) list.setAdapter(adapter);
        else if (refresh) adapter.notifyDataSetChanged();
    }

    public void resetFavorites() {
        favoriteProducts.clear();
        allFavoriteProducts.clear();
        productsAdapter.notifyDataSetChanged();
    }

    /** A favourite's failed change while the favourites show: the list stays as it was, and the failure is shown. */
    public void onFavoriteResult(Event<?> event) {
        showShimmer(false);
        Object failure = event.getContentIfNotHandled();
        // Only non-null content is shown, and it is cast to FailureResponse, so the event must
        // carry one.
        if (failure != null) showFailure((com.torlevex.api.model.base.FailureResponse) failure);
    }
}
