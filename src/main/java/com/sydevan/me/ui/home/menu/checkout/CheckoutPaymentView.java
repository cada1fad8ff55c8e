/*
 * Shows a member's saved cards in a vertical list and records which one is picked. showCards wires
 * three objects in a fixed order. First the click handler is made with this view and the amount.
 * Then the adapter is built around it, and only then is the handler given that adapter.
 * onCardChosen reads from the adapter that showCards last set.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.model.checkoutapi.SavedCard;
import com.torlevex.api.model.promotions.Deal;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.sydevan.me.util.CardClickHandler;

import java.util.Collections;
import java.util.List;

/** The saved cards of the checkout's card payment, with the order's amount and its promotion; keeps the card chosen. */
public class CheckoutPaymentView extends RecyclerView {
    public SaveCardsAdapter adapter;
    public SavedCard chosenCard;

    public CheckoutPaymentView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void showCards(FragmentActivity host, List<SavedCard> cards, Deal deal, double amount) {
        CardClickHandler handler = new CardClickHandler(host, this, amount);
        adapter = new SaveCardsAdapter(cards, deal, handler);
        // The handler's adapter list can only be filled after the adapter exists, because the
        // adapter itself needs the handler; singletonList gives a fixed one-element list.
        handler.adapters = Collections.singletonList(adapter);
        setAdapter(adapter);
        // A selectedPosition of -1 means no card is preselected; any other value sets chosenCard
        // at once, without waiting for a click.
        if (adapter.selectedPosition != -1) onCardChosen(adapter.selectedPosition);
    }

    /**
     * Needs showCards to have run first, because adapter is null until then; position indexes the
     * adapter's own savedCards.
     */
    public void onCardChosen(int position) {
        chosenCard = adapter.savedCards.get(position);
    }
}
