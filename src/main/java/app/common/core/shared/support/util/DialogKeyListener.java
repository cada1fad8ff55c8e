package app.common.core.shared.support.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Keeps a sheet open on the back key: only its own buttons close it. */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
