package com.sydevan.me.ui.home.menu.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.db.entity.menu.ProductUiDto;

/**
 * The page of the category the menu opened on: it loads at once and, with "highlight_product",
 * scrolls to the product "productId" and marks it.
 */
public class MenuListFragmentCopy extends MenuListPage {

    @Override
    public void loadProducts() {
        super.loadProducts();
        View view = getView();
        if (view != null && requireArguments().getBoolean("highlight_product") && products != null) {
            int productId = requireArguments().getInt("productId");
            for (int i = 0; i < products.size(); i++) {
                ProductUiDto product = products.get(i);
                if (product.getProductDbDto() != null && product.getProductDbDto().getId() == productId) {
                    menuAdapter.highlightedPosition = i;
                    ((RecyclerView) view.findViewById(R.id.rv_products)).scrollToPosition(i);
                }
            }
        }
    }
}
