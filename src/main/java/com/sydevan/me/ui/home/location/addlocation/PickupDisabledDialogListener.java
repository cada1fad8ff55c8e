/*
 * Calls back() on the pickup fragment when the alert's positive button is pressed, and keeps no
 * other state.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogUtils;

/** The pickup-disabled alert's button: the pickup screen closes. */
public final class PickupDisabledDialogListener implements DialogUtils.DialogButtonListener {
    public final DeliveryPickupFragment fragment;

    public PickupDisabledDialogListener(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveBtnClick() {
        fragment.back();
    }
}
