/*
 * Adapts Retrofit callbacks for personalization calls into one abstract onResponse(Result<T>);
 * here the body is the bare model T rather than a BaseResponse envelope. The success path follows
 * the same order as NetworkCallback: tokens, the Date-based timer, delivery, then x-skip. Failures
 * carry only the HTTP code and reason phrase. A 404 has its own branch: while the stored
 * personalization retry count is under 3, it asks PersonalizationADPRepo for a new browser id
 * before reporting the failure.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.torlevex.api.listener

import android.util.Log
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.network.ADPDataManager
import com.torlevex.api.network.NetworkManager
import com.torlevex.api.repo.PersonalizationADPRepo
import com.torlevex.api.utils.AppTimerTask
import com.torlevex.api.utils.DateUtils
import com.torlevex.api.utils.UpdateUtils
import com.torlevex.preference.CountryPrefManager
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import app.common.core.shared.support.util.StringEmptyChecker
import java.net.ConnectException

abstract class PersonalizationCallback<T> : ApiCallback<T> {

    private val DATE = "Date"

    /**
     * The status code is always 200 and the message the text "SUCCESS", whatever 2xx code the
     * server sent; the body is passed on unchanged as the data.
     */
    private fun getSuccessResult(apiResponse: ApiResponse<T>): Result<T> {
        return Result(
            apiResponse.body(),
            200,
            Result.Status.SUCCESS.name,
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
     * A null preference singleton falls back to the default header language; a null or non-"Ar"
     * value gives English text.
     */
    private fun getLanguage(): String? {
        return try {
            CountryPrefManager.getInstance()!!.getAppLanguage()
        } catch (e: NullPointerException) {
            NetworkManager.HeaderData.defaultLanguage
        }
    }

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
     * The error body is neither read nor logged, and a 401 is not marked SESSION_EXPIRED. Every
     * non-2xx response, or a 2xx without a body, becomes UNKNOWN_ERROR with the HTTP code and
     * reason phrase.
     */
    private fun getFailureResult(apiResponse: ApiResponse<T>): Result<T> {
        val response = FailureResponse(
            apiResponse.raw()!!.code(),
            apiResponse.raw()!!.message(),
            FailureResponse.Status.UNKNOWN_ERROR,
            null,
            null
        )
        return Result(
            null, response, Result.Status.FAILURE
        )
    }

    abstract fun onResponse(result: Result<T>)
    /**
     * A ConnectException yields CONNECTION_FAILED; any other throwable yields the generic
     * UNKNOWN_ERROR failure.
     */
    override fun onFailure(call: ApiCall<T>, e: Throwable) {
        if (e is ConnectException) {
            onResponse(getFailedToConnectFailureResult())
        } else
            onResponse(getFailureResult(e))
    }

    override fun onResponse(
        call: ApiCall<T>?,
        apiResponse: ApiResponse<T>
    ) {
        // The preference singleton must exist: a null instance throws here before any branch runs,
        // so no result is delivered.
        val prefManager = CountryPrefManager.getInstance()!!

        if (apiResponse?.raw()!!.isSuccessful && apiResponse.body() != null) {
            // Both tokens are stored only when accessToken is non-empty.
            if (!(apiResponse?.raw()!!.headers() == null || apiResponse.raw()!!
                    .headers()["accessToken"] == null || apiResponse.raw()!!
                    .headers()["accessToken"]!!.length <= 0)
            ) {
                prefManager
                    .setAccessToken(apiResponse.raw()!!.headers()["accessToken"])
                prefManager
                    .setRefreshToken(apiResponse.raw()!!.headers()["refreshToken"])
            }
            // Date parsing or timer errors are swallowed so delivery is not blocked.
            try {
                if (apiResponse?.raw()!!.headers() != null && apiResponse?.raw()!!.headers()[DATE] != null &&
                    !StringEmptyChecker.isEmpty(apiResponse?.raw()!!.headers().get(DATE)!!)
                ) {
                    // Start the app timer from the server's date header
                    AppTimerTask.getInstance(DateUtils.convertDateFormatToMilliseconds(apiResponse?.raw()!!.headers().get(DATE)!!)).start()
                }
            } catch (e: Exception) {
            }
            onResponse(getSuccessResult(apiResponse))
            // x-skip is handled after the subscriber has the result.
            checkForUpdate(apiResponse!!)
        } else if (apiResponse?.raw()!!.code() == 404 && prefManager.getPersonalizationRetryCount()!! < 3) {
            // A 404 while the retry count is below 3 also requests a new browser id; the request
            // itself is answered as a failure. This branch does not change the count itself.
            Log.e("RETRY COUNT", prefManager.getPersonalizationRetryCount().toString())
            // A new repo is built on each such 404 around the shared ADPDataManager instance, and
            // the browser id request is issued before the failure is delivered.
            val personalizationADPRepo = PersonalizationADPRepo(ADPDataManager.Instance.adpDataManagerInstance)
            personalizationADPRepo.fetchBrowserId(null)
            onResponse(getFailureResult(apiResponse))
        } else {
            onResponse(getFailureResult(apiResponse))
        }

    }

    private fun checkForUpdate(apiResponse: ApiResponse<T>) {
        // Only the first x-skip header value is passed to UpdateUtils.
        var map = apiResponse.raw()!!.headers().toMultimap()
        if (map.containsKey("x-skip")) {
            val skiplist = map.get("x-skip")
            if (skiplist != null && skiplist!!.size > 0)
                UpdateUtils.setUpdateStatus(skiplist!![0])
        }

    }


    companion object {
        private const val TAG = "PersonalizationCallback"
    }
}
