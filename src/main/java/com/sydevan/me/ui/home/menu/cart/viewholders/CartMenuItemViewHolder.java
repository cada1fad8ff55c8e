package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.shared.support.util.ListClickListener;

/** A menu item offered in the cart; a tap hands its position to the listener (ListClickListener). */
public abstract class CartMenuItemViewHolder extends RecyclerView.ViewHolder {
    /** Told which row was tapped. */
    public interface Listener {
        void onItemClick(int position);
    }

    protected CartMenuItemViewHolder(View itemView, Listener listener) {
        super(itemView);
        itemView.setOnClickListener(new ListClickListener(0, this, listener));
    }
}
