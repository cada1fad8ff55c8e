/*
 * Shows each detail section's title and text, and a tap on a title toggles whether the text shows.
 * The toggled positions are kept in the adapter, not in the rows, so a recycled row shows the
 * state of the section it now binds. A row's text takes the layout's starting visibility, flipped
 * when its position is in the set.
 */
package com.pelrolia.sdk.presentation.all_offer.offer_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.databinding.ItemOfferDescriptionBinding;
import com.pelrolia.sdk.domain.model.reward_banner.OfferDescription;
import com.pelrolia.sdk.presentation.all_offer.ILoyaltyOffersHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** An offer's detail sections (how it works, terms): each title opens and closes its text. */
public class OfferDetailsAdapter extends RecyclerView.Adapter<OfferDetailsAdapter.Row> {
    private final ArrayList<OfferDescription> sections;
    /**
     * Positions whose text is flipped from the layout's starting visibility; keyed by position, so
     * the state follows the position rather than the section's content.
     */
    private final Set<Integer> toggled = new HashSet<>();

    public OfferDetailsAdapter(ArrayList<OfferDescription> sections, ILoyaltyOffersHost host) {
        this.sections = sections;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(ItemOfferDescriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        OfferDescription section = sections.get(position);
        row.binding.titleTextView.setText(section.title);
        row.binding.tvLoyaltyTerms.setText(section.description);
        // If the layout starts the text as GONE, flipped is VISIBLE, so a toggled section shows
        // its text and an untoggled one hides it.
        int flipped = row.initialVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        row.binding.tvLoyaltyTerms.setVisibility(toggled.contains(position) ? flipped : row.initialVisibility);
        row.binding.titleTextView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because the row may
            // have moved since it was bound.
            int p = row.getAdapterPosition();
            // remove returns true only when the position was there, so each tap either clears or
            // adds it, flipping its state.
            if (!toggled.remove(p)) toggled.add(p);
            row.binding.tvLoyaltyTerms.setVisibility(toggled.contains(p) ? flipped : row.initialVisibility);
        });
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final ItemOfferDescriptionBinding binding;
        final int initialVisibility;

        Row(ItemOfferDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read once, before any bind changes it, so it keeps the layout's default for every
            // later bind of this row.
            this.initialVisibility = binding.tvLoyaltyTerms.getVisibility();
        }
    }
}
