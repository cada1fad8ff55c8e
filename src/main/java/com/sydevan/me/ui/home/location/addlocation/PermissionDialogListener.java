/*
 * Each button calls into the fragment this listener was built with, and nothing is returned to the
 * dialog.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sydevan.me.util.DialogUtils;

/** The permanently-denied dialog: positive opens the app's settings, negative shows the default point. */
public final class PermissionDialogListener implements DialogUtils.DialogButtonListener {
    private final LocationFragment fragment;

    public PermissionDialogListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveBtnClick() {
        // The package URI points at this app's own details page. requireContext throws if the
        // fragment is detached when the button is pressed.
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
    }

    @Override
    public void onNegativeBtnClick() {
        fragment.setDefaultLocation();
    }
}
