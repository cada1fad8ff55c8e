/*
 * Runs on a timer posted for a view and, for kind 1 only, asks HomeActivity to hide its
 * native-display message.
 */
package app.common.core.shared.support.util;

import android.view.View;

import com.sydevan.me.ui.home.HomeActivity;

/** Posted work by kind. 1: the native-display message's time is up: it closes. */
public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final HomeActivity activity;
    private final View view;

    public DispatchRunnable(int kind, HomeActivity activity, View view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // The identity check skips a stale timer: if another message's view replaced this one, the
        // newer message stays open.
        if (kind == 1 && activity.nativeDisplayView == view) activity.hideNativeDisplayMessage();
    }
}
