/*
 * Adapts order-history entries into track-order rows. submit replaces the whole list and redraws
 * it, onCreateViewHolder inflates a row binding and hands the row this adapter as its listener,
 * and onBindViewHolder fills each row from its entry.
 */
package com.sydevan.me.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.databinding.ItemTrackOrdersBinding;
import com.sydevan.me.ui.home.viewholders.TrackOrderViewHolder;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.List;

/** Home's track-order rows; their taps go to the home screen (listener). */
public class HomeActionHandler extends RecyclerView.Adapter<TrackOrderViewHolder> implements TrackOrderViewHolder.Listener {
    public final Object listener;
    /**
     * The adapter's own copy of the entries, so later changes to a list passed to submit don't
     * alter the rows.
     */
    private final List<OrderHistoryList> orders = new ArrayList<>();

    public HomeActionHandler(HomeFragment listener) {
        this.listener = listener;
    }

    public void submit(List<OrderHistoryList> items) {
        // Clearing first keeps only the new entries. A null list would throw in addAll, leaving no
        // rows.
        orders.clear();
        orders.addAll(items);
        // The whole list is redrawn, with no diff against the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrackOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrackOrderViewHolder(ItemTrackOrdersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackOrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
