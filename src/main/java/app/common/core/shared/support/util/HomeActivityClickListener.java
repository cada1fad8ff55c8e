/*
 * Handles HomeActivity's clicks; only kind 0 acts, closing the native-display message, and any
 * other kind is ignored.
 */
package app.common.core.shared.support.util;

import android.view.View;

import com.sydevan.me.ui.home.HomeActivity;

/** HomeActivity's clicks, by kind. 0: the native-display message's cross closes it. */
public final class HomeActivityClickListener implements View.OnClickListener {
    private final HomeActivity activity;
    private final int kind;

    public HomeActivityClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Unlike DispatchClickListener, this close reports nothing to CleverTap and opens no link.
        if (kind == 0) activity.hideNativeDisplayMessage();
    }
}
