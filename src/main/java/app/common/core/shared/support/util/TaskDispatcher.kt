/*
 * Each type expects its own target and argument, which are cast without checks, so a mismatch
 * throws ClassCastException when the runnable runs.
 */
package app.common.core.shared.support.util

import android.app.job.JobParameters
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer as Observer2
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

// Runs one of several deferred actions, selected by type.
class TaskDispatcher(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        val arg = argument
        val obj = target
        when (type) {
            0 -> {
                // LiveData.observeForever must be called on the main thread, so type 0 must run
                // there.
                val observer = arg as Observer2<Any?>
                (obj as LiveData<*>).observeForever(observer)
            }
            1 -> {
                val fragment = obj as CustomizeItemsFragmentMenu
                // Without a listener, the selection is not applied at all.
                if (fragment.listener != null) {
                    fragment.applySelection(arg as String?)
                    fragment.listener.onSelectionApplied()
                }
            }
            2 -> {
                val marker = JobInfoSchedulerService.a
                val service = obj as JobInfoSchedulerService
                val params = arg as JobParameters?
                service.jobFinished(params, false)
            }
            3 -> {
                val unit = obj as EventPipeline.Stage
                val boundedFlowTypeEvent = arg as PipelineEvent?
                val unit2 = PipelineConfig.level
                // Pushes the event, which may be null, onto the next stage.
                unit.next.push(boundedFlowTypeEvent)
            }
            else -> {
                val message = obj as TaskQueue.Node
                val host = arg as TaskQueue
                try {
                    message.task.run()
                } finally {
                    host.complete(message)
                }
            }
        }
    }
}
