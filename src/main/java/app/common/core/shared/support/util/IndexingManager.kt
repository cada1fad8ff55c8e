package app.common.core.shared.support.util

import java.util.Timer
import java.util.TimerTask

/**
 * Owner of the view-indexing timer that IndexingTaskScheduler restarts (facebook-core's ViewIndexer
 * keeps its timer private): the running timer, the last indexed state and the task type.
 */
class IndexingManager {
    var timer: Timer? = null
    var lastState: String? = null

    abstract class IndexingTask : TimerTask()

    companion object {
        const val TAG = "ViewIndexer"
    }
}
