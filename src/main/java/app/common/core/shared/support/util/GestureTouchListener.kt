/*
 * Passes each touch to the gesture detector first. If the detector doesn't consume it, a press
 * drops focus from the owner's input view and a move is swallowed.
 */
package app.common.core.shared.support.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(
    val gestureDetector: GestureDetector,
    val owner: GestureHost
) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        var consumed = false
        if (gestureDetector.onTouchEvent(motionEvent)) {
            consumed = true
        } else {
            // Action 0 is ACTION_DOWN. Requesting and then clearing focus leaves the input
            // unfocused; a null binding or input skips this step.
            if (motionEvent.action == 0) {
                owner.binding?.inputView?.requestFocus()
                owner.binding?.inputView?.clearFocus()
            }
            // Action 2 is ACTION_MOVE and is consumed; up and other actions return false.
            if (motionEvent.action == 2) {
                consumed = true
            }
        }
        return consumed
    }
}
