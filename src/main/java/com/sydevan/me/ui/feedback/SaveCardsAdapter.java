package com.sydevan.me.ui.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.checkoutapi.SavedCard;
import com.torlevex.api.model.promotions.Deal;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.ClickHandler2;

/**
 * The user's saved cards, one chosen (also the profile's saved-cards list, without a promotion). A bank-BIN promotion (couponType binPromotion) preselects the first card of its
 * brand; a click goes through ClickHandler2, which sends a card the promotion doesn't take to the promotion dialog.
 */
public class SaveCardsAdapter extends RecyclerView.Adapter<SaveCardsAdapter.ViewHolder> {
    public final ArrayList<SavedCard> savedCards;
    public final Deal deal;
    /** Told of the cards the promotion doesn't take (a CardClickHandler). */
    public final Object listener;
    public int selectedPosition = -1;

    public SaveCardsAdapter(List<SavedCard> savedCards, Deal deal, Object listener) {
        this.savedCards = new ArrayList<>(savedCards);
        this.deal = deal;
        this.listener = listener;
        if (deal != null && "binPromotion".equalsIgnoreCase(deal.getCouponType()) && deal.getCardType() != null) {
            for (int i = 0; i < savedCards.size() && selectedPosition == -1; i++) {
                if (deal.getCardType().equalsIgnoreCase(savedCards.get(i).brand)) selectedPosition = i;
            }
        }
    }

    public void selectCard(int position) {
        selectedPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavedCard card = savedCards.get(position);
        holder.card.setText(card.brand + " •••• " + card.last4);
        holder.card.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return savedCards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView card;

        public ViewHolder(CheckedTextView card) {
            super(card);
            this.card = card;
            card.setOnClickListener(new ClickHandler2(this, 2));
        }
    }
}
