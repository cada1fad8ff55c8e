/*
 * Keeps the views of one menu row, found by id once when the row is inflated. MenuAdapter's binds
 * set the text, image, favourite listener and cart count on these fields without searching the
 * layout again.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.custonviews.AddToCartView;

/** A menu row: image, name, price, the favourite check box and the add-to-cart control. */
public class MenuViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView image;
    public final TextView name;
    public final TextView price;
    public final AppCompatCheckBox favorite;
    public final AddToCartView addToCart;

    /**
     * item_menu_product must contain all five ids; a missing one leaves its field null, and
     * binding fails at that view.
     */
    public MenuViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_product);
        name = itemView.findViewById(R.id.tv_product_name);
        price = itemView.findViewById(R.id.tv_product_price);
        favorite = itemView.findViewById(R.id.cb_favorite);
        addToCart = itemView.findViewById(R.id.add_to_cart);
    }
}
