/*
 * Observer that copies each new saved-address list into the view model's savedAddresses live data.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** Hands the user's saved addresses to the menu. */
public final class SavedAddressesObserver implements Observer<List<Address>> {
    public final MenuViewModel viewModel;
    public final int kind;

    public SavedAddressesObserver(MenuViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Address> value) {
        // A null or empty list is forwarded as it is.
        viewModel.getSavedAddresses().setValue(value);
    }
}
