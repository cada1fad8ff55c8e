/*
 * Starts the held animator set again whenever an animation it listens to ends. When attached to
 * that same set, this replays the set after each run. Start, repeat and cancel callbacks do
 * nothing.
 */
package app.common.core.shared.support.util;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class LoopAnimatorListener implements Animator.AnimatorListener {
    public final AnimatorSet animatorSet;

    public LoopAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animatorSet.start();
    }
}
