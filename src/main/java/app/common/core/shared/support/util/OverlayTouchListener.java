package app.common.core.shared.support.util;

import android.view.MotionEvent;
import android.view.View;

import com.sydevan.me.ui.home.HomeActivity;

/** The overlay behind the native-display message: a touch outside the message closes it, and the touch goes on to Home. */
public final class OverlayTouchListener implements View.OnTouchListener {
    private final HomeActivity activity;
    private final View messageView;

    public OverlayTouchListener(HomeActivity activity, View messageView) {
        this.activity = activity;
        this.messageView = messageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.nativeDisplayView == messageView) activity.hideNativeDisplayMessage();
        return false;
    }
}
