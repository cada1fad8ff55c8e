package app.common.core.shared.support.util

import android.view.View

/** A screen whose input field GestureTouchListener clears on a tap outside it. */
interface GestureHost {
    val binding: Binding?

    class Binding(val inputView: View?)
}
