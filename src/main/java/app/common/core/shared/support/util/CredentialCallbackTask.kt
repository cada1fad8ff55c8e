/*
 * One object serves three callbacks and reads target as a different type in each. onFailure treats
 * it as a HiddenActivity and reports a credential-creation error. onSuccess passes the Boolean
 * result to RemoteConfigManager.b. run treats it as a CartValidationResModel and tracks a CartView
 * event from its items, the saved address, amounts and common fields. A mismatched target fails at
 * the cast, except that run does nothing for a null target.
 */
package app.common.core.shared.support.util

import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.config.RemoteConfigManager
import androidx.credentials.playservices.HiddenActivity
import com.torlevex.api.model.cartModel.CartValidationResModel

class CredentialCallbackTask(@JvmField val target: Any?) :
    Callback, OnFailureListener, OnSuccessListener<Any?> {
    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity
        val errorType: String
        if (e is ApiException) {
            // Status codes in CredentialErrorCodes.retryableCodes become CREATE_INTERRUPTED; every
            // other ApiException and every other exception becomes CREATE_UNKNOWN.
            if (CredentialErrorCodes.retryableCodes.contains(e.statusCode)) {
                errorType = "CREATE_INTERRUPTED"
            } else {
                errorType = "CREATE_UNKNOWN"
            }
        } else {
            errorType = "CREATE_UNKNOWN"
        }
        // activity.a must already be set, or the !! throws NullPointerException.
        val resultReceiver = activity.a!!
        activity.a(resultReceiver, errorType, "During create public key credential, fido registration failure: " + e.message)
    }

    override fun onSuccess(o: Any?) {
        RemoteConfigManager.b(target as RemoteConfigManager, o as Boolean?)
    }

    override fun run() {
        val cartModel = target as CartValidationResModel?
        if (cartModel != null) {
            val map = HashMap<String, Any>()
            CartEventParams.putItems(cartModel.items, map)
            CartEventParams.putAddress(map, PrefManager.getInstance().getSavedAddress())
            CartEventParams.putAmounts(cartModel.amounts, map)
            CartEventParams.putCommon(map)
            App.eventTracker.track("CartView", map)
        }
    }
}
