package com.sydevan.me.ui.home.profile.orders.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.shared.support.util.ListClickListener;

/** An order history row; a tap opens the order's details (ListClickListener). */
public class OrderListItemViewHolder extends RecyclerView.ViewHolder {
    /** The one who opens the row's order. */
    public interface Listener {
    }

    public OrderListItemViewHolder(View itemView, Listener listener) {
        super(itemView);
        itemView.setOnClickListener(new ListClickListener(3, this, listener));
    }
}
