package com.sydevan.me.ui.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.pelrolia.sdk.databinding.ItemTrackOrdersBinding;
import com.torlevex.api.model.order.OrderHistoryList;

import app.common.core.shared.support.util.ActionClickListener;

/** A home row of an order on its way; tapping it tracks the order (ActionClickListener). */
public class TrackOrderViewHolder extends RecyclerView.ViewHolder {
    /** The one who tracks the row's order. */
    public interface Listener {
    }

    public OrderHistoryList orderHistory;
    private final ItemTrackOrdersBinding binding;

    public TrackOrderViewHolder(ItemTrackOrdersBinding binding, Listener listener) {
        super(binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(new ActionClickListener(4, this, listener));
    }

    public void bind(OrderHistoryList order) {
        orderHistory = order;
        binding.orderNo.setText(itemView.getContext().getString(R.string.track_order_number, order.getOrderId()));
    }
}
