/*
 * Shows each deal of a fixed list as a row with its banner, title, end date and a view-more label,
 * and hands a tapped row's deal to the consumer given at construction. The list is kept as passed
 * and not copied, so whoever owns it must notify the adapter after changing it.
 */
package com.pelrolia.sdk.presentation.all_offer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.common.LoyaltyUtils;
import com.pelrolia.sdk.databinding.ItemAllRewardsOfferBinding;
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal;

import java.util.List;
import java.util.function.Consumer;

/** The rows of the offers screen: an offer's or reward's banner, title and end date. */
public class AllOffersAdapter extends RecyclerView.Adapter<AllOffersAdapter.Row> {
    private final List<SuperDeal> deals;
    private final Consumer<SuperDeal> onOpen;

    public AllOffersAdapter(List<SuperDeal> deals, Consumer<SuperDeal> onOpen) {
        this.deals = deals;
        this.onOpen = onOpen;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(ItemAllRewardsOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        SuperDeal deal = deals.get(position);
        // A null or empty url gets the placeholder with no load; the else branch also clears a
        // banner left behind on a recycled row.
        if (deal.url != null && !deal.url.isEmpty()) {
            LoyaltyUtils.loadImages(row.binding.offerImage, deal.url, R.drawable.ic_placeholder_pager);
        } else {
            row.binding.offerImage.setImageResource(R.drawable.ic_placeholder_pager);
        }
        row.binding.tvOfferMessage.setText(deal.title);
        // validTill is concatenated as is, so a null end date shows as the text null after the
        // label.
        row.binding.tvValidDate.setText(row.itemView.getContext().getString(R.string.valid_till) + " " + deal.validTill);
        row.binding.tvViewMore.setText(R.string.loyalty_view_more);
        // The lambda captures this position's deal, and each bind replaces the recycled row's
        // previous listener.
        row.itemView.setOnClickListener(v -> onOpen.accept(deal));
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final ItemAllRewardsOfferBinding binding;

        Row(ItemAllRewardsOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
