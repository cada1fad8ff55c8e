/*
 * Repeats a timer for the store-selection fragment. Each time the countdown finishes, it notifies
 * the fragment's view model and restarts the fragment's timer, with one-second ticks that do
 * nothing.
 */
package app.common.core.shared.support.util

import android.os.CountDownTimer
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment

class MapCountdownTimer(@JvmField val mapStoreSelectionFragment: MapStoreSelectionFragment, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) { }

    override fun onFinish() {
        mapStoreSelectionFragment.viewModel.onTimerFinished()
        // Starts whatever timer the fragment currently holds; when that field is null, the cycle
        // stops here.
        mapStoreSelectionFragment.countDownTimer?.start()
    }
}
