/*
 * Renders the loyalty home's earn-more-points row and turns a tap on it into a deep link to the
 * offers screen.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.databinding.LoyaltyMorePointsBinding;

import app.common.core.shared.support.util.ClickAction;

/** The loyalty home's "earn more points" row: a tap opens the offers, where points are earned. */
public class LoyaltyMorePointsViewHolder extends RecyclerView.ViewHolder {
    public LoyaltyMorePointsViewHolder(LoyaltyMorePointsBinding binding) {
        super(binding.getRoot());
        binding.getRoot().setOnClickListener(new ClickAction(this, 1));
    }

    public static void onMorePointsClicked(LoyaltyMorePointsViewHolder holder, View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://offers"))
                .setPackage(view.getContext().getPackageName()));
    }
}
