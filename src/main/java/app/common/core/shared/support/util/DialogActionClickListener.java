package app.common.core.shared.support.util;

import android.app.Dialog;
import android.view.View;

/** A dialog's button (its action type 1 is the main call to action): dismisses the dialog and tells its listener. */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    private final Dialog dialog;
    private final Runnable listener;

    public DialogActionClickListener(int type, Dialog dialog, Runnable listener) {
        this.type = type;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.run();
    }
}
