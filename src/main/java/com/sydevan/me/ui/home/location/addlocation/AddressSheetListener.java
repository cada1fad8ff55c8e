package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.AppConstants;

/** The details sheet's save: the address is saved (after the cart questions) as a delivery address. */
public final class AddressSheetListener implements LocationAddressBottomSheet.Listener {
    private final LocationFragment fragment;

    public AddressSheetListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSave(String aptName, String buildingName, String floor, String accessModeCode, String villaName,
                       String cpndName, AppConstants.BuildingVillaAddressOption option) {
        LocationFragment.saveAddressWithConfirmation(fragment, aptName, buildingName, floor, accessModeCode, false,
                null, villaName, cpndName, option);
    }
}
