/*
 * Returns the object's "ti" string if present; otherwise it returns the current Unix time in whole
 * seconds as a string, so 5999 ms gives "5".
 */
package app.common.core.shared.support.util

import java.util.Date
import org.json.JSONObject

class TimestampProvider : Function1<JSONObject, Any> {

    override fun invoke(inApp: JSONObject): Any {
        return inApp.optString("ti", (Date().getTime() / 1000).toString())
    }
}
