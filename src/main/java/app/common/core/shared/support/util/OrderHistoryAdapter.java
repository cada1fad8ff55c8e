/*
 * A RecyclerView adapter over the caller's own list of orders. Rows are inflated from
 * item_order_history and filled in by looking up three text views on each bind. The adapter passes
 * itself to each view holder as its listener, and keeps the fragment as an Object.
 */
package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderListItemViewHolder;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;

/** The order history's rows: number, status and total; a row's tap goes to the history screen (listener). */
public final class OrderHistoryAdapter extends RecyclerView.Adapter<OrderListItemViewHolder> implements OrderListItemViewHolder.Listener {
    /**
     * Held by reference, so the caller must notify the adapter after changing it; getItemCount
     * reads its size directly.
     */
    public final ArrayList<OrderHistoryList> orders;
    public final Object listener;

    public OrderHistoryAdapter(ArrayList<OrderHistoryList> orders, OrderHistoryFragment listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new OrderListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListItemViewHolder holder, int position) {
        // The total is formatted with the currency from DashboardData at bind time, so a currency
        // change shows only on rows bound afterwards.
        OrderHistoryList order = orders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_order_number)).setText(holder.itemView.getContext().getString(R.string.order_number, order.getOrderId()));
        ((TextView) holder.itemView.findViewById(R.id.tv_order_status)).setText(order.getStatus());
        ((TextView) holder.itemView.findViewById(R.id.tv_order_total)).setText(holder.itemView.getContext().getString(R.string.order_total,
                order.getTotal(), DashboardData.getCurrency()));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
