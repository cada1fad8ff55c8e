package app.shared.core.ui.support.helpers;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;

/** The offer text of a payment row: opens or closes its T&C (kind 1 of the row's clicks). */
public final class DiscountClickListener extends ViewHolderClickListener {
    public DiscountClickListener(PaymentOptionAdapter.ViewHolder holder, int kind) {
        super(holder, kind);
    }
}
