/*
 * Checkout action that reads the selected saved address from the checkout view model's address
 * repository, looks at its delivery type and store subtype, and then triggers AppContainer.sync().
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.torlevex.api.model.SavedAddress;

public final class CheckoutAddressRunnable implements RunAction {
    public final CheckOutFragment fragment;

    public CheckoutAddressRunnable(CheckOutFragment checkOutFragment) {
        this.fragment = checkOutFragment;
    }

    @Override
    public final void run() {
        // The selected address must be non-null, because it is read before the sync runs.
        SavedAddress address = fragment.checkoutViewModel.addressRepository.getSelectedAddress();
        if (address.getDeliveryType() == 1) {
            address.getStore().getAddressSubType().equalsIgnoreCase("STORE");
        } else {
            address.getDeliveryType();
        }
        AppContainer.sync();
    }
}
