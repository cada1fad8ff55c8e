package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A sheet's cancel button: the sheet is cancelled (its cancel listener, if any, is told). */
public final class CancelBottomSheetListener implements View.OnClickListener {
    private final BottomSheetDialog sheet;

    public CancelBottomSheetListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.cancel();
    }
}
