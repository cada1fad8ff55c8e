package app.core.common.shared.support.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** A dialog's key listener; kind 0 swallows the back key, so the dialog closes only through its own buttons. */
public final class BackKeyFilter implements DialogInterface.OnKeyListener {
    private final int kind;

    public BackKeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return kind == 0 && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
