package app.common.core.shared.support.util;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The video player's overflow: exo_overflow_show cross-fades from the basic controls to the extra
 * ones, exo_overflow_hide back (ClickDispatcher's default kind).
 */
public class OverflowControlsManager {
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public OverflowControlsManager(View showButton, View hideButton, View basicControls, View extraControls) {
        ValueAnimator.AnimatorUpdateListener fade = animator -> {
            float shown = (float) animator.getAnimatedValue();
            extraControls.setAlpha(shown);
            basicControls.setAlpha(1f - shown);
            extraControls.setVisibility(shown > 0f ? View.VISIBLE : View.INVISIBLE);
            basicControls.setVisibility(shown < 1f ? View.VISIBLE : View.INVISIBLE);
        };
        overflowShowAnimator.addUpdateListener(fade);
        overflowHideAnimator.addUpdateListener(fade);
        showButton.setOnClickListener(new ClickDispatcher(this, 3));
        hideButton.setOnClickListener(new ClickDispatcher(this, 3));
    }

    /** Any control click: a fade still running is finished first. */
    public void onControlClicked() {
        overflowShowAnimator.end();
        overflowHideAnimator.end();
    }
}
