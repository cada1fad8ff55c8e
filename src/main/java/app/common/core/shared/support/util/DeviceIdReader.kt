package app.common.core.shared.support.util

import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Ref

/** Receives the device id shared by the sister apps, or "" when neither has one. */
typealias DeviceIdCallback = (String?) -> Unit

/** The content URIs under which the sister apps share their device id. */
object DeviceIdContentUris {
    @JvmField val contentURIAppOne: Uri = Uri.parse("content://brandapp.one.deviceid/deviceId")
    @JvmField val contentURIAppTwo: Uri = Uri.parse("content://brandapp.two.deviceid/deviceId")
}

/** Queries a sister app's ContentProvider and hands the cursor to DeviceIdQueryTask. */
class DeviceIdReader(private val context: Context) {
    fun readDeviceId(contentUri: Uri, callback: DeviceIdCallback) {
        // A missing provider gives a null cursor; a refusing one throws, which counts as missing.
        val cursor = try {
            context.contentResolver.query(contentUri, null, null, null, null)
        } catch (e: SecurityException) {
            null
        }
        val deviceId = Ref.ObjectRef<String>()
        deviceId.element = ""
        cursor.use { DeviceIdQueryTask(it, deviceId, callback, contentUri, this).run() }
    }
}
