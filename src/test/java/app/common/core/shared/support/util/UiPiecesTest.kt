/*
 * Checks two UI helpers: a touch listener that takes focus away from an EditText when the screen
 * is touched, and an animator listener that starts its AnimatorSet again when it ends.
 */
package app.common.core.shared.support.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiPiecesTest {
    @Test
    fun tapOutsideTheFieldClearsItsFocus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        // The focusable parent gives focus somewhere to go once the field gives it up.
        activity.setContentView(LinearLayout(activity).apply { isFocusable = true; addView(field) })  // the screen around the field
        field.requestFocus()
        val listener = GestureTouchListener(GestureDetector(activity, GestureDetector.SimpleOnGestureListener()),
            object : GestureHost { override val binding = GestureHost.Binding(field) })
        val now = SystemClock.uptimeMillis()
        // A single down event at 5, 5 on the decor view is enough to clear the field's focus; no
        // up event is sent.
        listener.onTouch(activity.window.decorView, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertFalse(field.isFocused)
    }

    @Test
    fun loopListenerRestartsItsAnimatorSet() {
        val set = AnimatorSet().apply { play(ValueAnimator.ofFloat(0f, 1f)) }
        // Calling onAnimationEnd by hand stands in for the set finishing, and the listener starts
        // the set again.
        LoopAnimatorListener(set).onAnimationEnd(set)
        assertTrue(set.isStarted)
    }
}
