/*
 * Lists the user's orders from the order-history call in a RecyclerView. Each row shows the order
 * number and status, and a tap opens the feedback sheet for that order. The backing list is
 * refilled when the answer arrives, and the redraw is posted to the view through a
 * DeferredUpdater.
 */
package com.sydevan.me.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.DeferredUpdater;
import app.common.core.shared.support.util.OrderRepoHolder;

/** The user's recent orders, to pick the one that help or feedback is about; a pick opens its feedback. */
public class OrderSelectionFragment extends Fragment {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Backing list for the adapter. It changes only in the history callback, and the adapter reads
     * it on every bind and count.
     */
    private final List<OrderHistoryList> orders = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rv_orders);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. Rows
                // look up their text views by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                OrderHistoryList order = orders.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_order_number)).setText(getString(R.string.order_number, order.getOrderId()));
                ((TextView) holder.itemView.findViewById(R.id.tv_order_status)).setText(order.getStatus());
                // Each tap makes a new feedback sheet for that row's order and shows it on the
                // child manager under the tag "feedback".
                holder.itemView.setOnClickListener(v -> RiderTrackingFeedbackFragment.newInstance(order.getOrderId())
                        .show(getChildFragmentManager(), "feedback"));
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        list.setAdapter(adapter);
        new OrderRepoHolder(AppContainer.getInstance()).orderApi.getOrderHistoryApi(1, 0, result -> {
            // A failed answer leaves the list as it was, which is empty on the first load.
            if (!result.isSuccessful()) return;
            // Clearing and refilling keeps the same list object that the adapter reads, instead of
            // swapping in a new one.
            orders.clear();
            orders.addAll(result.getData().getOrders());
            // The rows are redrawn once the screen is still there (DeferredUpdater case 1).
            view.post(new DeferredUpdater(this, 1));
        });
    }
}
