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

/** Logs how an identity event went. */
class IdentityEventCallback : ResponseListener<PersonalizationModel> {
    override fun success(result: Result<PersonalizationModel>?) {
        Log.d("Personalization", "identity event: ${result?.status}")
    }
}

/** Logs how a view event went. */
class ViewEventCallback : ResponseListener<PersonalizationModel> {
    override fun success(result: Result<PersonalizationModel>?) {
        Log.d("Personalization", "view event: ${result?.status}")
    }
}

/** Logs how an add-to-cart event went. */
class AddToCartEventParams : ResponseListener<PersonalizationModel> {
    override fun success(result: Result<PersonalizationModel>?) {
        Log.d("Personalization", "add event: ${result?.status}")
    }
}

/** Logs how a checkout event went. */
class CheckoutEventParams : ResponseListener<PersonalizationModel> {
    override fun success(result: Result<PersonalizationModel>?) {
        Log.d("Personalization", "checkout event: ${result?.status}")
    }
}
