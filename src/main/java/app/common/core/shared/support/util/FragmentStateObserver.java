/*
 * One observer class for several screens, where kind decides how holder is cast and what the value
 * means. Kind 4 forwards a registration result to EventViewModelHolder's registerAddressResult,
 * kind 3 hands a Result of addresses to SavedAddressFragment, and kind 6 refreshes
 * MyAddressesFragment's list. Any other kind does nothing.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;

import java.util.List;

/** Kind 4: a registration's result goes on to the holder's registerAddressResult. Kind 3: the saved addresses reach their screen. Kind 6: My addresses' list arrived. */
public final class FragmentStateObserver implements Observer<Object> {
    private final Object holder;
    private final int kind;

    public FragmentStateObserver(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // holder must be the type its kind expects, or the cast throws a ClassCastException.
        if (kind == 4) {
            ((EventViewModelHolder) holder).registerAddressResult.setValue(value);
        } else if (kind == 3) {
            ((SavedAddressFragment) holder).onAddressesLoaded((Result<List<Address>>) value);
        } else if (kind == 6) {
            MyAddressesFragment fragment = (MyAddressesFragment) holder;
            fragment.hideProgressDialog();
            // Clearing before adding makes a repeated delivery replace the list rather than
            // append; a null value makes addAll throw.
            fragment.addresses.clear();
            fragment.addresses.addAll((List<Address>) value);
            fragment.adapter.setItems(fragment.addresses);
            fragment.adapter.notifyDataChanged();
            fragment.showCountry();
        }
    }
}
