/*
 * Handles a failed Play services task in one of two ways chosen by kind. Kind 1 reports a
 * credential failure code and message to a HiddenActivity. Any other kind treats it as a
 * location-settings failure, either logging and toasting or starting the exception's resolution
 * from the LocationUtils context.
 */
package app.common.core.shared.support.util

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.ResultReceiver
import android.util.Log
import android.widget.Toast
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.torlevex.utility.location_util.LocationUtils

/**
 * target must be a HiddenActivity when kind is 1 and a LocationUtils otherwise; a mismatch throws
 * ClassCastException in onFailure.
 */
class FailureHandler(target : Any?, i : Int) : OnFailureListener {
    // 1: credential sign-in failure, anything else: location settings failure
    val kind : Int = i
    val target : Any? = target

    override public fun onFailure(e : Exception) {
        when (this.kind) {
            1 -> {
                val hiddenActivity : HiddenActivity = this.target as HiddenActivity
                var str : String = "GET_NO_CREDENTIALS"
                // Retryable status codes report GET_INTERRUPTED; every other failure, including
                // non-ApiException ones, reports GET_NO_CREDENTIALS.
                if (e is ApiException && CredentialErrorCodes.retryableStatusCodes.contains(e.getStatusCode())) {
                    str = "GET_INTERRUPTED"
                }
                val receiver : ResultReceiver? = hiddenActivity.a
                hiddenActivity.a(receiver!!, str, "During begin sign in, failure response from one tap: " + e.message)
                return
            }
            else -> {
                // Non-ApiException failures throw here. Only status 6 tries a resolution; 8502
                // logs and toasts, and other codes do nothing.
                val statusCode : Int = (e as ApiException).getStatusCode()
                val context : Context? = (this.target as LocationUtils).context
                if (statusCode != 6) {
                    if (statusCode == 8502) {
                        Log.e("LOCATION_UTILS", "LOCATION settings are inadequate, and cannot be fixed here. Fix in Settings.")
                        Toast.makeText(context, "LOCATION settings are inadequate, and cannot be fixed here. Fix in Settings.", 1).show()
                    }
                    return
                }
                try {
                    if (e is ResolvableApiException) {
                        // context must be an Activity here, or the cast throws.
                        e.startResolutionForResult(context as Activity, 9001)
                        return
                    }
                    return
                } catch (sendError : IntentSender.SendIntentException) {
                    Log.i("LOCATION_UTILS", "PendingIntent unable to execute request.")
                    return
                }
            }
        }
    }
}
