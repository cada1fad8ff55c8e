package app.common.core.shared.support.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** When the detail field of TableDetailDialog gains focus, the sheet expands so the field stays in view. */
public class InputFocusListener implements View.OnFocusChangeListener {
    private final TableDetailDialog dialog;

    public InputFocusListener(TableDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && dialog.getDialog() instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog.getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
