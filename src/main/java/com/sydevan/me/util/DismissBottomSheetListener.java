/*
 * Click listener that dismisses the bottom-sheet dialog passed to its constructor, from whichever
 * view it is set on.
 */
package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A sheet's close control: the sheet goes. */
public final class DismissBottomSheetListener implements View.OnClickListener {
    private final BottomSheetDialog sheet;

    public DismissBottomSheetListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
