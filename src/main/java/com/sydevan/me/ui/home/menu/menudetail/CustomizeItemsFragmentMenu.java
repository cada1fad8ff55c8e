package com.sydevan.me.ui.home.menu.menudetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.MenuBaseFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.FailureResponse;

import java.util.ArrayList;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.FailureMessages;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MenuViewModel;
import common.MenuViewModelFactory;

/**
 * The product page: the product of "product_id" (in "category_id") with its image, title and
 * price, or why it could not be had. "Add to cart" hands the product and the selection on as the
 * menu's customizedCartLiveData, closes the page and opens the cart, which takes it in.
 */
public class CustomizeItemsFragmentMenu extends MenuBaseFragment {

    /** Told when a selection has been applied to the page. */
    public interface SelectionListener {
        void onSelectionApplied();
    }

    public SelectionListener listener;
    public ProductDbDto product;
    public String selection;
    private MenuViewModel menuViewModel;

    @Override
    public int getCustomLayoutId() {
        return R.layout.fragment_customize_items;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuViewModel = new ViewModelProvider(requireActivity(),
                new MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance()))).get(MenuViewModel.class);
        menuViewModel.fetchProductDetail(requireArguments().getInt("product_id"), requireArguments().getInt("category_id"))
                .observe(getViewLifecycleOwner(), event -> showProduct(event.peekContent()));
        // A product the menu does not have (or a failed call): the page says why.
        menuViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), event -> {
            FailureResponse failure = event.getContentIfNotHandled();
            if (failure != null) setTitle(FailureMessages.getDisplayMessage(failure));
        });
        tvAddToCart.setOnClickListener(v -> {
            if (product == null) return;
            menuViewModel.setCustomizationCart(product, null, new ArrayList<>());
            requireActivity().getSupportFragmentManager().popBackStack();
            ((MenuFragment.MenuHost) requireActivity()).openCart();
        });
    }

    private void showProduct(ProductDbDto product) {
        if (product == null || getView() == null) return;
        this.product = product;
        setTitle(product.getName());
        setPrice(product.getSellingPrice() > 0 ? product.getSellingPrice() : product.getSpecialPrice());
        loadProductImage(product.getImage());
    }

    /** Shows the chosen option under the product. */
    public void applySelection(String selection) {
        this.selection = selection;
        if (getView() != null) ((TextView) getView().findViewById(R.id.tv_selection)).setText(selection);
    }
}
