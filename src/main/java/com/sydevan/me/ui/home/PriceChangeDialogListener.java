package com.sydevan.me.ui.home;

import android.content.DialogInterface;

/** The price-change warning's buttons: proceed opens the cart to review its prices; cancel closes the warning. */
public final class PriceChangeDialogListener implements DialogInterface.OnClickListener {
    private final HomeFragment fragment;

    public PriceChangeDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.openLink("brandapp://cart");
        }
    }
}
