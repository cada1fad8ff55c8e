package app.common.core.shared.support.util

import android.database.Cursor
import android.net.Uri
import kotlin.jvm.internal.Ref

class DeviceIdQueryTask(
    val cursor: Cursor?,
    val deviceIdStr: Ref.ObjectRef<String>,
    val callback: DeviceIdCallback,
    val contentUri: Uri,
    val owner: DeviceIdReader
) : Runnable {
    override fun run() {

        // Keep the last device id the cursor returns
        if (cursor != null && cursor.count > 0) {
            // Every row overwrites the previous value, so only the first column of the last row is
            // kept.
            while (cursor.moveToNext()) {
                val ids = cursor.getString(0)
                deviceIdStr.element = ids
            }
        }

        // deviceIdStr.element must be non-null here. An empty result retries once with the second
        // app's URI. An empty result from that URI reports "".
        if (deviceIdStr.element!!.length > 0) {
            callback(deviceIdStr.element)
        } else if (contentUri == DeviceIdContentUris.contentURIAppOne) {
            // Nothing found under the first app's URI, try the second one
            owner.readDeviceId(DeviceIdContentUris.contentURIAppTwo, callback)
        } else {
            callback("")
        }

    }

}
