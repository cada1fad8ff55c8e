package app.common.core.shared.support.util

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.window.layout.SidecarCompat

/**
 * A [android.content.ComponentCallbacks] callback used to notify the extension when the
 * configuration changes.
 *
 * @param activity a [Activity] that has hosted the [SidecarCompat].
 */
class SidecarConfigListener(val sidecarAdapter: SidecarCompat, val activity: Activity) :
    ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        // With no callback set, the configuration change is ignored.
        val callback: SidecarCompat.b? = sidecarAdapter.e
        callback?.a(activity, sidecarAdapter.g(activity))
    }

    /**
     * Low-memory events need no action here.
     */
    override fun onLowMemory() {}
}
