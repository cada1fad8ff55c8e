/*
 * Holds the rider-tracking screen state. It loads order status through the repository, and it
 * fetches status detail and logs the rider in by enqueuing API calls whose callbacks receive the
 * exposed live data. It also reads a cached tracking config from preferences. Status-detail
 * requests reuse the login stored under RIDER_TRACKING_LOGIN_DATA as a bearer token. Analytics
 * calls go through AnalyticsHelper with fixed screen names. onCleared ends the repository's Rx
 * subscriptions.
 */
package app.common.core.shared.support.util

import android.text.TextUtils

import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.riderTracking.repo.RiderTrackingRepository
import com.google.gson.Gson
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel

import java.util.Locale

import okhttp3.MultipartBody

import org.json.JSONObject

/**
 * The repository is also handed to BaseViewModel, and its appContainer supplies both the network
 * API and preferences.
 */
class RiderTrackingViewModel(@JvmField val riderTrackingRepository: RiderTrackingRepository) : BaseViewModel(riderTrackingRepository) {
    /**
     * Handed to RiderTrackingLoginCallback by loginRider.
     */
    @JvmField val loginLiveData = EventLiveData<Event<RiderTrackingLoginModel>>()
    @JvmField val orderStatusLiveData = EventLiveData<Event<String?>>()
    /** The status call's answer, which EventDispatcher's order-status kind hands on as orderStatusLiveData or a failure. */
    @JvmField val orderStatusResult = androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Result<OrderSatusModel>>()
    /**
     * Handed to OrderStatusCallback by fetchOrderStatusDetail.
     */
    @JvmField val orderStatusDetailLiveData = EventLiveData<Event<RiderTrackingOrderStatusModel>>()
    @JvmField val riderLoginLiveData = EventLiveData<Event<RiderTrackingLoginModel>>()

    fun loadOrderStatus(orderId: String?, showShimmer: Boolean, showProgress: Boolean) {
        // The repository takes the target live data first and then shimmer, id and progress, a
        // different order from this method's parameters, so the two flags must not be swapped when
        // passing them on.
        riderTrackingRepository.fetchOrderStatus(orderStatusResult, showShimmer, orderId, showProgress)
    }

    fun fetchOrderStatusDetail(orderId: String?) {
        val appContainer = riderTrackingRepository.appContainer

        val networkApiHolder = appContainer.networkApiHolder
        val prefManager = appContainer.prefManager
        var model: RiderTrackingLoginModel?
        try {
            // A missing, empty or unparseable stored login leaves model null instead of failing
            // the request.
            val preference = prefManager.preferences.getString("RIDER_TRACKING_LOGIN_DATA", null)
            model = if (!TextUtils.isEmpty(preference)) Gson().fromJson(preference, RiderTrackingLoginModel::class.java) else null
        } catch (e: Exception) {
            model = null
        }
        var funny: String? = null
        // funny stays null when there is no stored login or its accessToken is empty, and null is
        // then passed as the authorization value.
        if (model != null && !TextUtils.isEmpty(model!!.accessToken)) {
            funny = "Bearer " + model!!.accessToken
        }
        // Uppercasing with Locale.ROOT makes the match below case-insensitive and independent of
        // the device locale, so a stored "kwt" becomes "KWT" and is sent as "KUW".
        val country = PrefManager.getCurrentCountry().uppercase(Locale.ROOT)
        // Maps the stored country to the code the tracking service expects; anything unknown falls back to UAE
        var code = "UAE"
        when (country) {
            "QAT" -> code = "QAT"
            "UAE" -> code = "UAE"
            "KWT" -> code = "KUW"
            "JOR" -> code = "JOR"
            "KSA" -> code = "KSA"
            "EGY" -> code = "EGY"
            "BHR" -> code = "BAH"
            "OMN" -> code = "OMA"
        }
        // The order key is built from the mapped code, an underscore and orderId, and
        // OrderStatusCallback receives orderStatusDetailLiveData.
        networkApiHolder.api.callOrderStatusAPI(
            funny,
            "peos",
            StringConcat.concat(code, "_", orderId)
        )
            .enqueue(OrderStatusCallback(orderStatusDetailLiveData))
    }

    fun loginRider() {
        // Decodes the embedded string and parses it as JSON. A result that is not JSON, or that
        // lacks array a or b, throws JSONException here before any request is made.
        val decode = RiderTrackingRepository.decode("65:79:4A:68:49:6A:70:62:49:6A:55:78:49:69:77:69:4E:54:55:69:4C:43:49:31:4D:69:49:73:49:6A:55:78:49:69:77:69:4E:54:67:69:4C:43:49:7A:4D:53:49:73:49:6A:55:32:49:69:77:69:4E:54:51:69:4C:43:49:31:4D:69:49:73:49:6A:55:32:49:69:77:69:4E:44:6B:69:4C:43:49:7A:5A:43:4A:64:4C:43:4A:69:49:6A:70:62:49:6A:55:78:49:69:77:69:4E:54:55:69:4C:43:49:31:4D:69:49:73:49:6A:55:78:49:69:77:69:4E:45:45:69:4C:43:49:30:4E:43:49:73:49:6A:51:78:49:69:77:69:4D:7A:55:69:4C:43:49:30:52:43:49:73:49:6A:5A:42:49:69:77:69:4E:44:45:69:4C:43:49:33:4F:53:49:73:49:6A:52:45:49:69:77:69:4E:7A:63:69:4C:43:49:7A:52:43:49:73:49:6A:4E:45:49:6C:31:39")
        val jsonObj = JSONObject(decode)
        val pair =
            Pair(jsonObj.getJSONArray("a"), jsonObj.getJSONArray("b"))
        val (first, second) = pair
        // Each array is joined by joinArrayValues, the first giving the username and the second
        // the password.
        val credentials = Pair(
            RiderTrackingRepository.joinArrayValues(first), RiderTrackingRepository.joinArrayValues(second)
        )
        val networkApiHolder = riderTrackingRepository.appContainer.networkApiHolder
        // The credentials go out as a multipart form rather than as JSON.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("username", credentials.first)
            .addFormDataPart("password", credentials.second)
            .addFormDataPart("appId", "YOUR_APP_ID")
            .build()
        val call = networkApiHolder.api.callLoginAPI("pidp", body)
        // callLoginAPI may return null, in which case nothing is sent and loginLiveData never
        // changes.
        call?.enqueue(RiderTrackingLoginCallback(riderTrackingRepository, loginLiveData))
    }

    fun logOrderStatusEvent(
        eventCategory: String,
        eventAction: String?,
        orderInfo: OrderInfo?,
        eventLabel: String?,
        eventValue: String?
    ) {
        // The order-status event passes null for the extra label and value that logFeedbackEvent
        // fills.
        AnalyticsHelper.sendRiderTracking(
            riderTrackingRepository.appContainer.prefManager.analyticsData,
            "RiderTrackingOrderStatus",
            eventCategory,
            "TrackOrderScreen",
            eventAction,
            orderInfo,
            eventLabel,
            eventValue,
            null,
            null
        )
    }

    fun logFeedbackEvent(
        eventCategory: String?,
        eventAction: String?,
        orderInfo: OrderInfo?,
        eventLabel: String?,
        eventValue: String?,
        extraLabel: String?,
        extraValue: String?
    ) {
        AnalyticsHelper.sendRiderTracking(
            riderTrackingRepository.appContainer.prefManager.analyticsData,
            "RiderTrackingFeedbackFragment",
            eventCategory,
            "OrderDeliveredScreen",
            eventAction,
            orderInfo,
            eventLabel,
            eventValue,
            extraLabel,
            extraValue
        )
    }

    /**
     * Returns null when the config is missing, empty or fails to parse, because the parse
     * exception is swallowed.
     */
    fun loadTrackingConfig(): RiderTrackingConfigModel? {
        var riderTrackingConfigModel: RiderTrackingConfigModel? = null
        val prefManager = riderTrackingRepository.appContainer.prefManager

        try {
            val preference = prefManager.preferences.getString("RIDER_TRACKING_CONFIG", null)
            if (!TextUtils.isEmpty(preference))
                riderTrackingConfigModel =
                    Gson().fromJson(preference, RiderTrackingConfigModel::class.java)
        } catch (e: Exception) {
        }

        return riderTrackingConfigModel
    }

    public override fun onCleared() {
        riderTrackingRepository.let {
            // Disposal is skipped if already done, and the repository's subscriptions end with
            // this ViewModel.
            if (!it.compositeDisposable.isDisposed) {
                it.compositeDisposable.dispose()
            }
        }
        super.onCleared()
    }
}
