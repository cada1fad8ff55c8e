package app.common.core.shared.support.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/** Views slid into and out of sight. */
public final class ViewTransitions {
    private static final ViewTransitions INSTANCE = new ViewTransitions();

    public static ViewTransitions getInstance() {
        return INSTANCE;
    }

    /** Shows the view sliding in by its own height (300 ms), or hides it. */
    public void slide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            TranslateAnimation animation = new TranslateAnimation(0f, 0f, -view.getHeight(), 0f);
            animation.setDuration(300);
            view.startAnimation(animation);
        }
    }
}
