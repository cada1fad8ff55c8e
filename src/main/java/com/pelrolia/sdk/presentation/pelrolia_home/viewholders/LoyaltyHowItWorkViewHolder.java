package com.pelrolia.sdk.presentation.pelrolia_home.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemBinding;

import app.common.core.shared.support.util.ClickActionListener;

/** An item of the loyalty home's "how it works": a tap opens or closes it (its selected state). */
public class LoyaltyHowItWorkViewHolder extends RecyclerView.ViewHolder {
    public LoyaltyHowItWorkViewHolder(LoyaltyHowItWorkItemBinding binding) {
        super(binding.getRoot());
        binding.getRoot().setOnClickListener(new ClickActionListener(this, 3));
    }

    public static void onItemClick(LoyaltyHowItWorkViewHolder holder, View view) {
        holder.itemView.setSelected(!holder.itemView.isSelected());
    }
}
