package app.common.core.shared.support.util;

import android.app.Dialog;
import android.view.View;

/** A dialog's close icon: dismisses the dialog and tells its listener. */
public final class DialogCloseClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Runnable listener;

    public DialogCloseClickListener(Dialog dialog, Runnable listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.run();
    }
}
