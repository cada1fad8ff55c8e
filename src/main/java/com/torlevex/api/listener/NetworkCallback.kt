/*
 * Turns Retrofit callbacks for calls whose body is a BaseResponse envelope into one abstract
 * onResponse(Result<T>) that subclasses implement. A 2xx response with a body first stores the
 * token headers in CountryPrefManager and starts AppTimerTask from the Date header. It then
 * delivers the success Result and passes the first x-skip value to UpdateUtils. Other responses
 * become a FailureResponse filled from the parsed error body, and transport exceptions become a
 * fixed failure, with text picked as Arabic or English by getLanguage.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.torlevex.api.listener

import com.google.gson.Gson
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.network.NetworkManager
import com.torlevex.api.utils.AppTimerTask
import com.torlevex.api.utils.DateUtils
import com.torlevex.api.utils.UpdateUtils
import com.torlevex.preference.CountryPrefManager
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import app.common.core.shared.support.util.FirebaseAnalyticsHolder
import app.common.core.shared.support.util.StringEmptyChecker
import java.net.ConnectException

abstract class NetworkCallback<T> : ApiCallback<BaseResponse<T>> {

    private val DATE = "Date"

    /**
     * Reads body() three times with !!; its only caller checks body() != null first, so it must
     * not be used on a response without a body.
     */
    private fun getSuccessResult(apiResponse: ApiResponse<BaseResponse<T>>): Result<T> {
        return Result(
            apiResponse.body()!!.data,
            apiResponse.body()!!.statusCode,
            apiResponse.body()!!.message,
            null,
            Result.Status.SUCCESS
        )

    }

    private fun getNoNetworkFailureResult(): Result<T> {
        val response = FailureResponse(
            0,
            if (getLanguage().equals("Ar", ignoreCase = true))
                "لا يوجد إنترنت" else "Server is not reachable",
            FailureResponse.Status.NO_INTERNET,
            null,
            null
        )
        return Result(
            null, response, Result.Status.FAILURE
        )
    }

    private fun getFailedToConnectFailureResult(): Result<T> {
        val response = FailureResponse(
            0,
            if (getLanguage().equals("Ar", ignoreCase = true))
                "لا يمكن الاتصال بالخادوم" else "Server is not reachable",
            FailureResponse.Status.CONNECTION_FAILED,
            null,
            null
        )
        return Result(
            null, response, Result.Status.FAILURE
        )
    }

    /**
     * Falls back to NetworkManager.HeaderData.defaultLanguage when the preference singleton is
     * null, because the !! throws the caught NullPointerException. Callers compare the result with
     * "Ar" ignoring case, so a null or any other value selects English.
     */
    private fun getLanguage(): String? {
        return try {
            CountryPrefManager.getInstance()!!.getAppLanguage()
        } catch (e: NullPointerException) {
            NetworkManager.HeaderData.defaultLanguage
        }
    }

    /**
     * Every throwable routed here gets the same result: code 0, UNKNOWN_ERROR and the generic
     * localized message. The throwable's details are not copied.
     */
    private fun getFailureResult(e: Throwable?): Result<T> {
        val response = FailureResponse(
            0,
            if (getLanguage().equals("Ar", ignoreCase = true))
                "حدث خطأ ما" else "Something went wrong",
            FailureResponse.Status.UNKNOWN_ERROR,
            null,
            null
        )
        return Result(
            null, response, Result.Status.FAILURE
        )
    }

    /**
     * Starts from the HTTP status code and reason phrase, then overwrites them with the fields of
     * the error body parsed as BaseResponse. If the body is missing or is not valid JSON, the
     * catch keeps the HTTP values, so the 401 and 5xx rules below apply only when parsing
     * succeeds.
     */
    private fun getFailureResult(apiResponse: ApiResponse<BaseResponse<T>>): Result<T> {
        val response = FailureResponse(
            apiResponse.raw()!!.code(),
            apiResponse.raw()!!.message(),
            FailureResponse.Status.UNKNOWN_ERROR,
            null,
            null
        )
        try {
            val errorBaseResponse: BaseResponse<*> = Gson().fromJson(
                apiResponse.errorBody()!!.string(),
                BaseResponse::class.java
            )
            response.code = errorBaseResponse.statusCode
            response.message = errorBaseResponse.message
            response.attributesList = errorBaseResponse.attributesList
            response.heading = errorBaseResponse.heading
            response.note = errorBaseResponse.note
            response.setIdentifier(errorBaseResponse.identifierList)
            response.type = errorBaseResponse.type


            /**
             * Manage session timout
             */
            if (apiResponse.raw()!!.code() == 401) response.status = FailureResponse.Status.SESSION_EXPIRED
            // For any 5xx the server's message is replaced: a 503 whose body says "maintenance"
            // still reaches the caller as "Something went wrong" in English, while a 4xx keeps the
            // server's text.
            if (apiResponse.raw()!!.code() >= 500) {
                response.status = FailureResponse.Status.UNKNOWN_ERROR
                response.message =
                    if (getLanguage().equals("Ar", ignoreCase = true))
                        "حدث خطأ ما" else "Something went wrong"
            }
            apiResponse.raw()!!.request().url().toString()
            FirebaseAnalyticsHolder.logError(
                errorBaseResponse.statusCode,
                errorBaseResponse.message
            )
        } catch (e: Exception) {
            apiResponse.raw()!!.request().url().toString()
            FirebaseAnalyticsHolder.logError(
                apiResponse.raw()!!.code(),
                e.message
            )
        }
        return Result(
            null, response, Result.Status.FAILURE
        )
    }

    abstract fun onResponse(result: Result<T>)
    /**
     * A ConnectException yields CONNECTION_FAILED; every other throwable, timeouts included,
     * yields UNKNOWN_ERROR.
     */
    override fun onFailure(call: ApiCall<BaseResponse<T>>?, e: Throwable?) {
        if (e is ConnectException) {
            onResponse(getFailedToConnectFailureResult())
        } else
            onResponse(getFailureResult(e))
    }

    override fun onResponse(
        call: ApiCall<BaseResponse<T>>?,
        apiResponse: ApiResponse<BaseResponse<T>>
    ) {
        // isSuccessful means a code from 200 to 299, so a 204 with no body still takes the failure
        // branch.
        if (apiResponse?.raw()!!.isSuccessful && apiResponse.body() != null) {
            // Tokens are stored only when accessToken is present and non-empty; refreshToken is
            // written together with it even if that header is absent.
            if (!(apiResponse?.raw()!!.headers() == null || apiResponse.raw()!!
                    .headers()["accessToken"] == null || apiResponse.raw()!!
                    .headers()["accessToken"]!!.length <= 0)
            ) {
                CountryPrefManager.getInstance()!!
                    .setAccessToken(apiResponse.raw()!!.headers()["accessToken"])
                CountryPrefManager.getInstance()!!
                    .setRefreshToken(apiResponse.raw()!!.headers()["refreshToken"])
            }
            // Any exception from parsing the Date header or starting the timer is swallowed, so
            // the success result is still delivered.
            try {
                if (apiResponse?.raw()!!.headers() != null && apiResponse?.raw()!!.headers()[DATE] != null &&
                    !StringEmptyChecker.isEmpty(apiResponse?.raw()!!.headers().get(DATE)!!)
                ) {
                    // Start the app timer from the server's date header
                    AppTimerTask.getInstance(DateUtils.convertDateFormatToMilliseconds(apiResponse?.raw()!!.headers().get(DATE)!!)).start()
                }
            } catch (e: Exception) {
            }
            // The subscriber gets the result before the update status from x-skip is stored.
            onResponse(getSuccessResult(apiResponse))
            checkForUpdate(apiResponse!!)
        } else {
            onResponse(getFailureResult(apiResponse))
        }

    }

    private fun checkForUpdate(apiResponse: ApiResponse<BaseResponse<T>>) {
        // Only the first x-skip value is used; an empty list changes nothing.
        var map = apiResponse.raw()!!.headers().toMultimap()
        if (map.containsKey("x-skip")) {
            val skiplist = map.get("x-skip")
            if (skiplist != null && skiplist!!.size > 0)
                UpdateUtils.setUpdateStatus(skiplist!![0])
        }

    }


    companion object {
        private const val TAG = "NetworkCallback"
    }
}
