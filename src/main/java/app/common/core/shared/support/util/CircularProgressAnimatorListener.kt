/*
 * Drives a CircularProgressBar from a ValueAnimator. Each animation frame takes the animated Float
 * and either sets the bar's progress or, in indeterminate mode, feeds it to the bar's own helpers
 * as a value and a start angle.
 */
package app.common.core.shared.support.util

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class CircularProgressAnimatorListener(@JvmField val progressBar: CircularProgressBar) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Frames whose animatedValue is not a Float are ignored, because the safe cast yields null and
     * the let block is skipped.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) { (animation.animatedValue as? Float)?.let {
            if (progressBar.indeterminateMode) CircularProgressBar.b(progressBar, it) else progressBar.progress = it
            // The value is treated as a percentage of a full turn and shifted by 270 degrees. For
            // example, 25 gives 25 * 360 / 100 = 90, so the angle is 360, or 180 when
            // e(progressBar.y) is false and the sign is flipped.
            if (progressBar.indeterminateMode) CircularProgressBar.c(progressBar, (if (CircularProgressBar.e(progressBar.y)) it * 360 / 100 else -(it * 360 / 100)) + 270F)
        }
    }
}
