/*
 * Shows one row per order step, each with its label and an icon chosen by whether the step is
 * done. The list is kept as given; lists like the one getOrderStatusList builds are what it
 * expects.
 */
package com.pelrolia.sdk.presentation.all_offer.offer_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.databinding.ItemTrackOrdersBinding;
import com.pelrolia.sdk.domain.model.offerDetails.OrderStatusModel;

import java.util.ArrayList;

/** The progress row of a "place X orders" offer: one step per order, the done ones marked. */
public class OrderTrackStatusAdapter extends RecyclerView.Adapter<OrderTrackStatusAdapter.Step> {
    private final ArrayList<OrderStatusModel> steps;

    public OrderTrackStatusAdapter(ArrayList<OrderStatusModel> steps) {
        this.steps = steps;
    }

    @Override
    public Step onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Step(ItemTrackOrdersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Step step, int position) {
        OrderStatusModel model = steps.get(position);
        step.binding.orderNo.setText(model.label);
        // Both the image and the selected state are set on every bind, so a recycled row never
        // keeps the previous step's look.
        step.binding.icOrderStatusImg.setImageResource(model.completed ? R.drawable.loyalty_step_done : R.drawable.loyalty_step_pending);
        step.binding.icOrderStatusImg.setSelected(model.completed);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    static class Step extends RecyclerView.ViewHolder {
        final ItemTrackOrdersBinding binding;

        Step(ItemTrackOrdersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
