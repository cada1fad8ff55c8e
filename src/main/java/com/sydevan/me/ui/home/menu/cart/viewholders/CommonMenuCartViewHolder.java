/*
 * Best-seller row in the cart's action list: bind writes the product's name and its price, cast to
 * float and formatted with the dashboard currency through the same cart_price string the cart
 * lines use; taps are wired by CartMenuItemViewHolder.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.homeresponse.Product;

import app.common.core.shared.support.util.DashboardData;

/** A best seller offered in the cart ("Add more"): its name and price. */
public class CommonMenuCartViewHolder extends CartMenuItemViewHolder {
    public CommonMenuCartViewHolder(View itemView, Listener listener) {
        super(itemView, listener);
    }

    public void bind(Product product) {
        ((TextView) itemView.findViewById(R.id.tv_cart_item_name)).setText(product.getName());
        ((TextView) itemView.findViewById(R.id.tv_cart_item_price)).setText(itemView.getContext()
                .getString(R.string.cart_price, (float) product.getPrice(), DashboardData.getCurrency()));
    }
}
