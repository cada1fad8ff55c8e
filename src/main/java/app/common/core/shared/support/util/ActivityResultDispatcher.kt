/*
 * Delivers a stored result for a request index: if a callback is registered for the request's key,
 * the callback gets the result; otherwise the result is stored in f under that key.
 */
package app.common.core.shared.support.util

import androidx.activity.ComponentActivity

class ActivityResultDispatcher(
    val activity: ComponentActivity.f,
    val requestIndex: Int,
    val contract: ResultContract.SyncResult
) : Runnable {

    override fun run() {
        val result = contract.value
        val key = activity.a.get(requestIndex)
        if (key != null) {
            val entry = activity.e.get(key)
            if (entry == null || entry.a == null) {
                activity.g.remove(key)
                activity.f.put(key, result)
            } else {
                val callback = entry.a
                // The callback runs only if this removal succeeds, so each pending key gets the
                // result at most once.
                if (activity.d.remove(key as String)) {
                    callback.onResult(result)
                }
            }
        }
    }
}
