/*
 * Sets owner.f to true on ON_START and back to false on ON_STOP; every other lifecycle event
 * leaves it as it is.
 */
package app.common.core.shared.support.util

import androidx.lifecycle.Lifecycle

class SavedStateLifecycleObserver(
    val owner: androidx.savedstate.a
) : androidx.lifecycle.f {

    override fun r(source: LifecycleHost, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_START) {
            owner.f = true
        } else if (event === Lifecycle.Event.ON_STOP) {
            owner.f = false
        }
    }
}
