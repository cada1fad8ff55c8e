/*
 * Restarts the owner's indexing timer, unless CrashShield has flagged IndexingManager. It cancels
 * any running timer, resets lastState, and schedules the task to run at once and then every 1000
 * ms.
 */
package app.common.core.shared.support.util

import android.util.Log
import java.util.Timer
import java.util.TimerTask

class IndexingTaskScheduler(val owner: IndexingManager, indexingTask: IndexingManager.IndexingTask) : Runnable {
    val task: TimerTask = indexingTask

    override fun run() {
        if (CrashShield.isCrashed(IndexingManager::class.java)) {
            return
        }
        try {
            try {
                val previousTimer = owner.timer
                previousTimer?.cancel()
                owner.lastState = null
                val newTimer = Timer()
                val taskToScheduler = task
                // A TimerTask can be scheduled only once. If the task was scheduled before, Timer
                // throws IllegalStateException, which the inner catch logs; the old timer is then
                // already cancelled and owner.timer is not replaced.
                newTimer.scheduleAtFixedRate(taskToScheduler, 0L, 1000L)
                owner.timer = newTimer
            } catch (ex: Exception) {
                Log.e(IndexingManager.TAG, "Error scheduling indexing job", ex)
            }
        } catch (th: Throwable) {
            // Throwables that are not Exceptions, such as Errors, are reported to CrashShield for
            // IndexingManager.
            CrashShield.report(th, IndexingManager::class.java)
        }
    }
}
