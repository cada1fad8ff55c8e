package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;

/**
 * The zone check of the chosen point: inside a zone the store is kept and the point may be saved;
 * outside every zone (or on a failed call) the not-delivering state shows its message.
 */
public final class ValidateLocationObserver implements Observer<Object> {
    private final LocationFragment fragment;

    public ValidateLocationObserver(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Result<LocationValidator> result = (Result<LocationValidator>) value;
        LocationValidator validator = result.getData();
        fragment.isLocationValid = validator != null && validator.isValid();
        if (fragment.isLocationValid) {
            fragment.locationValidator = validator;
            fragment.tvErrorLocation.setText("");
            fragment.setAddressVisibility(View.GONE, View.VISIBLE);
        } else {
            fragment.showNotDelivering(validator != null ? validator.getMessage() : result.getMessage());
        }
    }
}
