package app.shared.core.ui.support.helpers;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;

/** Sends the user to verify their number, for the payment method that asks for it (e.g. "COD"). */
public final class PaymentCommand implements Runnable {
    private final CheckOutFragment fragment;
    private final String paymentType;

    public PaymentCommand(CheckOutFragment fragment, String paymentType) {
        this.fragment = fragment;
        this.paymentType = paymentType;
    }

    @Override
    public void run() {
        fragment.openNumberVerification(paymentType);
    }
}
