/*
 * Runs when the user confirms the BIN-promotion dialog: it stores the deal's payment method as the
 * selected one, marks the card at position in every adapter and tells the checkout view that card
 * was chosen.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.sydevan.me.ui.home.menu.checkout.CheckoutPaymentView;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

/** Confirmed from the BIN-promotion dialog: pays with the promotion's method and takes the card anyway. */
public final class BinPromotionAction implements Runnable {
    public final CheckoutPaymentView checkoutView;
    public final Deal deal;
    public final List<SaveCardsAdapter> adapters;
    public final int position;

    public BinPromotionAction(CheckoutPaymentView checkoutView, Deal deal, List<SaveCardsAdapter> adapters, int position) {
        this.checkoutView = checkoutView;
        this.deal = deal;
        this.adapters = adapters;
        this.position = position;
    }

    @Override
    public void run() {
        PrefManager.getInstance().setSelectedPaymentMethod(deal.getPaymentMethod());
        // Each adapter gets the same position and is fully redrawn, so every card list shows the
        // one selection.
        for (SaveCardsAdapter adapter : adapters) {
            adapter.selectCard(position);
            adapter.notifyDataSetChanged();
        }
        checkoutView.onCardChosen(position);
    }
}
