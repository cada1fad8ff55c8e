/*
 * Refreshes the map only while the fragment is still attached to an activity and has a view, so a
 * late run does nothing.
 */
package app.common.core.shared.support.util

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment

// Not-so-anonymous Runnable objects

class FragmentRefreshRunnable(val fragment: MapStoreSelectionFragment): Runnable {
    override fun run() {
        if (fragment.activity != null && fragment.view != null) {
            fragment.refreshMap()
        }
    }
}
