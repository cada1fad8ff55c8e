package common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Keeps touches on a screen's root from reaching the screen below it in the container. */
public final class RootTouchListener implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
