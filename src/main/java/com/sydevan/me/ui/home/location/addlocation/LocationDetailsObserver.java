/*
 * Shows a new address string in the fragment's address line, switches the fragment's address
 * views, and then asks the fragment to validate the location, so validation runs only after the
 * text is in place.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.config.CountrySpecificValidation;

/** The address of the chosen point fills the address line; then the point is validated. */
public final class LocationDetailsObserver implements Observer<String> {
    private final LocationFragment fragment;
    private final CountrySpecificValidation validation;

    public LocationDetailsObserver(LocationFragment fragment, CountrySpecificValidation validation) {
        this.fragment = fragment;
        this.validation = validation;
    }

    @Override
    public void onChanged(String address) {
        fragment.tvLocation.setText(address);
        fragment.setAddressVisibility(View.GONE, View.VISIBLE);
        fragment.validateLocation();
    }
}
