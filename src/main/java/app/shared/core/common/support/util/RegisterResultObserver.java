/*
 * Handles the result of registering an address on the location screen when built with kind 3; any
 * other kind ignores every value. The progress dialog is hidden in both outcomes. A success with
 * data is stored in Room as address type 1 and passed to the host, and any other result shows its
 * message as a toast.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.repo.AddressADPRepo;

/** Kind 3: a registered address is kept in Room (delivery, type 1) and handed to the host; a failure shows its message. */
public final class RegisterResultObserver implements Observer<Object> {
    private final LocationFragment fragment;
    private final int kind;

    public RegisterResultObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 3) return;
        // Unchecked cast: the value must be a Result, or this line throws.
        Result<Address> result = (Result<Address>) value;
        fragment.hideProgressDialog();
        if (result.isSuccessful() && result.getData() != null) {
            new AddressADPRepo(fragment.viewModel.locationRepository.dataContainer.apiClient)
                    .saveAddressesToDb(result.getData(), 1);
            fragment.host.onAddressSaved(result.getData(), 0);
        } else {
            android.widget.Toast.makeText(fragment.requireContext(), result.getMessage(), android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
