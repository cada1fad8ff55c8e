/*
 * Writes an error to Logcat as "kind: message"; a null message prints as the text null.
 */
package vendor.shared.support.runtime.common.util

import android.util.Log

/** The app's error log. */
object AppLog {
    @JvmStatic
    fun logError(tag: String, message: String?, kind: String) {
        Log.e(tag, "$kind: $message")
    }
}
