/*
 * Handles a checkout dialog's two buttons. The positive button calls confirmAction(true) on the
 * fragment's checkout view model, and the negative button does nothing.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.util.DialogUtils;

public final class CheckoutDialogListener implements DialogUtils.DialogButtonListener {

    public final CheckOutFragment fragment;

    public CheckoutDialogListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegativeBtnClick() {
    }

    @Override
    public final void onPositiveBtnClick() {
        this.fragment.checkoutViewModel.confirmAction(true);
    }

}
