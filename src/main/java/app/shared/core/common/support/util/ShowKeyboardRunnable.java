/*
 * Posted to show the soft keyboard. It acts only when built with kind 2 and while the fragment is
 * still attached to an activity.
 */
package app.shared.core.common.support.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Kind 2: shows the keyboard on the location screen's search field. */
public final class ShowKeyboardRunnable implements Runnable {
    private final LocationFragment fragment;
    private final int kind;

    public ShowKeyboardRunnable(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2 || fragment.getActivity() == null) return;
        InputMethodManager keyboard = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is asked for whichever view holds focus when this runs. SHOW_IMPLICIT marks
        // the request as not coming directly from the user.
        keyboard.showSoftInput(fragment.getActivity().getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }
}
