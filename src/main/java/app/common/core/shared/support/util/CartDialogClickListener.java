/*
 * Click handler for a cart dialog button that marks the shared one-element flag, cancels the
 * dialog and then notifies the cart callback.
 */
package app.common.core.shared.support.util;

import android.app.Dialog;
import android.view.View;

public final class CartDialogClickListener implements View.OnClickListener {
    public final boolean[] cancelledFlag;
    public final Dialog dialog;
    public final com.sydevan.me.util.DialogUtils.DialogActionListener listener;

    public CartDialogClickListener(boolean[] cancelledFlag, Dialog dialog, com.sydevan.me.ui.home.menu.cart.CartDialogCallback callback) {
        this.cancelledFlag = cancelledFlag;
        this.dialog = dialog;
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before cancelling, so code holding the same array already sees true when
        // the cancel is handled.
        this.cancelledFlag[0] = true;
        this.dialog.cancel();
        ((com.sydevan.me.ui.home.menu.cart.CartDialogCallback) this.listener).onDialogAction();
    }
}
