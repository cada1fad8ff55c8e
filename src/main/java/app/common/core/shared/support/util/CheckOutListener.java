/*
 * Implements CheckoutDialog.Listener around the CheckOutFragment passed at construction, which it
 * keeps in a final field.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;

public final class CheckOutListener implements CheckoutDialog.Listener {
    public final CheckOutFragment fragment;

    public CheckOutListener(CheckOutFragment checkOutFragment) {
        this.fragment = checkOutFragment;
    }
}
