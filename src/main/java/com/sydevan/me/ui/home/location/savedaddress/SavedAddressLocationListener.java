package com.sydevan.me.ui.home.location.savedaddress;

import android.location.Location;

import androidx.annotation.NonNull;

import com.sydevan.gms.location.LocationUtils;

/** The user's first position fix after the saved addresses load: handed to the host with their count. */
public final class SavedAddressLocationListener implements LocationUtils.Listener {
    private final SavedAddressFragment fragment;

    public SavedAddressLocationListener(SavedAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (fragment.getActivity() == null) return;
        LocationUtils.getInstance(fragment.requireActivity()).stopLocationUpdates();
        fragment.addressListener.onAddressesLoaded(fragment.getAddresses() == null ? 0 : fragment.getAddresses().size(), location);
    }
}
