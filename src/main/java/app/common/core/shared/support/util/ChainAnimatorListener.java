/*
 * Chains two animators: when the one it listens to ends, also when it is cancelled, the next one
 * starts.
 */
package app.common.core.shared.support.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Starts the next animator when one ends. */
public final class ChainAnimatorListener extends AnimatorListenerAdapter {
    private final Animator next;

    public ChainAnimatorListener(Animator next) {
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        next.start();
    }
}
