package com.sydevan.me.util;

import android.view.View;

import com.sydevan.me.ui.feedback.SaveCardsAdapter;

import java.util.List;

/** What a saved-card click needs for the BIN-promotion dialog: its host, the payment view, the cards' adapters, the amount. */
public final class CardClickHandler {
    public final Object host;
    public final View checkoutView;
    public final double amount;
    public List<SaveCardsAdapter> adapters;

    public CardClickHandler(Object host, View checkoutView, double amount) {
        this.host = host;
        this.checkoutView = checkoutView;
        this.amount = amount;
    }
}
