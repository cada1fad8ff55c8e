package app.common.core.shared.support.util

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.personalization.CallflowResponseModel
import com.torlevex.api.model.personalization.PersonalizationModel

/** Hands a call flow's result (null when the call failed) to the LiveData the caller watches. */
class CallFlowCallback(private val response: MutableLiveData<Any>) : ResponseListener<CallflowResponseModel> {
    override fun success(result: Result<CallflowResponseModel>?) {
        response.postValue(result)
    }
}

/** Logs how a personalization event of the given kind went. */
open class EventLogCallback(private val kind: String) : ResponseListener<PersonalizationModel> {
    override fun success(result: Result<PersonalizationModel>?) {
        Log.d("Personalization", "$kind event: ${result?.status}")
    }
}

class IdentityEventCallback : EventLogCallback("identity")

class ViewEventCallback : EventLogCallback("view")

class AddToCartEventParams : EventLogCallback("add")

class CheckoutEventParams : EventLogCallback("checkout")
