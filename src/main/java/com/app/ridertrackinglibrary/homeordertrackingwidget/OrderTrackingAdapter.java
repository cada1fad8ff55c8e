/*
 * RecyclerView adapter for the home order-tracking widget. submit replaces the order list and
 * redraws every card. onBindViewHolder fills each card's status and order-number texts. Each view
 * holder gives its card a DialogClickListener of kind 2 built with itself and the adapter.
 * handleClick maps a card's current position to its order and hands that order to the adapter's
 * Listener.
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ridertrackinglibrary.databinding.ItemOrderTrackingDeliveryBinding;
import com.app.ridertrackinglibrary.R;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.DialogClickListener;

/** Home's order-tracking widget: a card per order on its way, with its status; a card opens its order. */
public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.OrderDeliveryViewHolder> {
    /** Told which order's card was tapped. */
    public interface Listener {
        void onOrderClick(OrderHistoryList order);
    }

    /**
     * handleClick calls this on every tap, so a null listener makes the first tap throw.
     */
    public final Listener listener;
    /**
     * Owned by the adapter: submit copies the caller's items in, so later changes to the caller's
     * list do not show until the next submit.
     */
    public final List<OrderHistoryList> orders = new ArrayList<>();

    public OrderTrackingAdapter(Listener listener) {
        this.listener = listener;
    }

    public void submit(List<OrderHistoryList> items) {
        // Clearing first means an empty list empties the widget; a null list throws at addAll
        // after the old orders are already gone.
        orders.clear();
        orders.addAll(items);
        // Every card is rebound, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderDeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached because RecyclerView attaches it itself.
        return new OrderDeliveryViewHolder(ItemOrderTrackingDeliveryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDeliveryViewHolder holder, int position) {
        OrderHistoryList order = orders.get(position);
        holder.binding.tvOrderStatusText.setText(order.getStatus());
        // The order id is formatted into the order_number string resource, so the card shows that
        // resource's wording around the id.
        holder.binding.tvOrderStatusSubText.setText(holder.itemView.getContext().getString(R.string.order_number, order.getOrderId()));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderDeliveryViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderTrackingDeliveryBinding binding;

        public OrderDeliveryViewHolder(ItemOrderTrackingDeliveryBinding binding, OrderTrackingAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new DialogClickListener(2, this, adapter));
        }

        /** The tapped card's order goes to the adapter's listener. */
        public static void handleClick(OrderDeliveryViewHolder holder, OrderTrackingAdapter adapter, View view) {
            // This is the holder's current position, which may differ from the one it was bound
            // at. It is NO_POSITION while the item is being removed or after a full redraw before
            // the next layout, and then the tap is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) adapter.listener.onOrderClick(adapter.orders.get(position));
        }
    }
}
