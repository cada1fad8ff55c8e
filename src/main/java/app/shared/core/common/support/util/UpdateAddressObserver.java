/*
 * Handles the result of an address update on the location screen. It closes the progress dialog
 * first. On success it stores the returned address through an AddressADPRepo built on the view
 * model's API client, then passes the address to the fragment's host. Any other outcome shows the
 * result's message in a long toast.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.repo.AddressADPRepo;

import app.common.core.shared.support.util.OnboardingController;

/** An updated address replaces the kept one in Room and is handed to the host; a failure shows its message. */
public final class UpdateAddressObserver implements Observer<Object> {
    private final LocationFragment fragment;
    private final OnboardingController controller;

    public UpdateAddressObserver(LocationFragment fragment, OnboardingController controller) {
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public void onChanged(Object value) {
        // The LiveData is typed Object, so this cast is unchecked; a value that is not a Result
        // throws ClassCastException here.
        Result<Address> result = (Result<Address>) value;
        // Hidden before branching so the dialog closes on both success and failure.
        fragment.hideProgressDialog();
        // A successful result with null data takes the failure branch and shows its message.
        if (result.isSuccessful() && result.getData() != null) {
            new AddressADPRepo(fragment.viewModel.locationRepository.dataContainer.apiClient)
                    .saveAddressesToDb(result.getData(), 1);
            fragment.host.onAddressUpdated(result.getData(), 0);
        } else {
            android.widget.Toast.makeText(fragment.requireContext(), result.getMessage(), android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
