/*
 * Adapter for the cart's action list. Position 0 is the coupon row, bound to the fragment's
 * appliedDeal, and positions 1 to n are the best sellers given to submit, shifted by one. A tap on
 * a best-seller row comes back through onItemClick, which maps the position back to a product and
 * opens it through CartFragment.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.menu.cart.viewholders.ApplyCouponCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder;
import com.torlevex.api.model.homeresponse.Product;

import java.util.ArrayList;
import java.util.List;

/** The cart's coupon row, then the best sellers to add; their taps go to the cart screen (listener). */
public class CartActionHandler extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ApplyCouponCartViewHolder.Listener, CartMenuItemViewHolder.Listener {
    /**
     * Typed as Object but built only from a CartFragment, so every use casts it back to reach
     * appliedDeal and openProduct.
     */
    public final Object listener;
    private final List<Product> products = new ArrayList<>();

    public CartActionHandler(CartFragment listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list with the given items and redraws every row, the coupon row included;
     * items must not be null, or addAll throws.
     */
    public void submit(List<Product> items) {
        products.clear();
        products.addAll(items);
        notifyDataSetChanged();
    }

    /** A best seller's row opens its product page. */
    @Override
    public void onItemClick(int position) {
        // The position counts the coupon row, so the product index is position - 1; for example,
        // position 3 opens products.get(2). Position 0 and positions past the list are ignored.
        if (position > 0 && position <= products.size()) ((CartFragment) listener).openProduct(products.get(position - 1));
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the coupon row and type 1 a best seller; onCreateViewHolder and
        // onBindViewHolder both rely on this split.
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0 ? new ApplyCouponCartViewHolder(inflater.inflate(R.layout.item_cart_coupon, parent, false), this)
                : new CommonMenuCartViewHolder(inflater.inflate(R.layout.item_cart_menu, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts follow getItemViewType: the holder at position 0 was created as an
        // ApplyCouponCartViewHolder, and every other holder as a CommonMenuCartViewHolder.
        if (position == 0) ((ApplyCouponCartViewHolder) holder).bind(((CartFragment) listener).appliedDeal);
        else ((CommonMenuCartViewHolder) holder).bind(products.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // One extra row for the coupon, so an empty list still shows it; three best sellers give 4
        // rows.
        return 1 + products.size();
    }
}
