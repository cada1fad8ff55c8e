package app.common.core.shared.support.util;

import android.view.MotionEvent;
import android.view.View;

import com.sydevan.me.ui.home.HomeActivity;

/** The native-display message swiped up or down (by more than a third of its height) closes; a tap stays a click. */
public final class NativeDisplayTouchListener implements View.OnTouchListener {
    private final HomeActivity activity;
    private float downY;

    public NativeDisplayTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getRawY() - downY) > view.getHeight() / 3f) {
            activity.hideNativeDisplayMessage();
            return true;
        }
        return false;
    }
}
