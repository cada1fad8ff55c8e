/*
 * OkHttp calls this authenticator when a request gets an authentication challenge, and it decides
 * whether to retry after refreshing credentials through the AuthDelegate's synchronous calls.
 * Personalization requests are recognised by URL prefix; they refresh the browser id and are
 * limited by a retry counter kept in CountryPrefManager. Other requests refresh the access token
 * and carry a "retrycount" header, which stops retries after two attempts. Returning null makes
 * OkHttp stop and hand back the failing response.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.torlevex.api.network

import android.util.Log
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.personalization.PersonalizationModel
import com.torlevex.preference.CountryPrefManager
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Call as ApiCall
import app.common.core.shared.support.util.StringEmptyChecker

open class AccessTokenAuthenticator(private val delegate: AuthDelegate) : Authenticator {

    interface AuthDelegate {
        fun refreshAccessToken(): ApiCall<BaseResponse<Void>>
        fun refreshPersonalizationBrowserId(): ApiCall<PersonalizationModel>
    }

    /**
     * Reads the "retrycount" header of the failed request; a missing or empty header counts as 0.
     */
    private fun getRetryCount(response: Response): Int {
        val token = response.request()?.header("retrycount")
        return if (token != null && !StringEmptyChecker.isEmpty(token)) token!!.toInt() else 0
    }

    /**
     * Refresh-token calls are kept off the retry branch, so a refresh that is itself challenged is
     * not answered with another refresh.
     */
    private fun isRefreshTokenRequest(response: Response): Boolean {
        return response.request().url().url().path.endsWith("refresh-token")
    }

    private fun isPersonalizeRequest(response: Response): Boolean {
        val path = response.request().url().url().path
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val prefManager = CountryPrefManager.instance!!
        val preferences = prefManager.preferences
        // The personalization client's base URL: the stored one, else the default it was built with.
        val pth = preferences?.getString("PersonalizationBaseUrl", "").let { if (it.isNullOrEmpty()) NetworkManager.HeaderData.personalizationBaseUrl else it }
        // An empty base URL gives false, so then no request counts as personalization.
        return pth.isNotEmpty() && response.request().url().toString().startsWith(pth)
    }


    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        Log.e("AccessTokenAuthenticato", "authenticate: failure" + response.toString())
        val isPersonalizeReq = isPersonalizeRequest(response)
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val prefManager = CountryPrefManager.instance!!

        // Because && binds tighter than ||, this reads as (retry < 2 && not refresh) ||
        // personalization. Personalization requests enter whatever their header says, and the
        // stored counter limits them instead. A normal request whose retrycount is "2" reaches the
        // null at the end.
        if ((getRetryCount(response) < 2) && !isRefreshTokenRequest(response) || isPersonalizeReq) {
            // The stored counter goes back to 0 only after a successful browser-id refresh, so two
            // failed refreshes in a row stop further personalization retries.
            if (prefManager.getPersonalizationRetryCount()!! >= 2 && isPersonalizeReq) {
                return null
            }
            Log.e("RETRY COUNT", prefManager.getPersonalizationRetryCount().toString())
            if (isPersonalizeReq) {
                // The counter is raised before the call, so a refresh that fails still counts.
                prefManager.setPersonalizationRetryCount(prefManager.getPersonalizationRetryCount()!! + 1)
                val refreshCall = delegate.refreshPersonalizationBrowserId() //synchronous call
                val refreshResponse = refreshCall.execute()
                if (refreshResponse.isSuccessful) {

                    prefManager.setPersonalizationRetryCount(0)
                    refreshResponse.body()!!.ref?.let {
                        if (it.isNotEmpty()) {
                            val browserID = it
                            Log.d(TAG, "BrowserId =>$browserID")
                            prefManager.saveString("PersonalizationBrowserId", browserID)
                        }
                    }
                }
                // The request is retried with its original headers whether or not the refresh
                // succeeded; the saved browser id is not added to it here.
                return response.request()?.newBuilder()
                        ?.build()
            } else {
                val call = delegate.refreshAccessToken() //synchronous call
                val result = call.execute()
                result?.raw()?.let {
                    // Only HTTP 200 counts as success. The new token is read from the
                    // "accessToken" response header, stored, and sent as a Bearer Authorization
                    // header, with retrycount raised, e.g. "0" to "1".
                    if (result!!.code() == 200) {
                        val newToken = it.headers().get("accessToken")
                        if (CountryPrefManager.instance == null) {
                            CountryPrefManager.instance = CountryPrefManager()
                        }
                        val currentPrefManager = CountryPrefManager.instance!!
                        currentPrefManager.setAccessToken(newToken)
                        return response.request()?.newBuilder()
                                ?.header("Authorization", "Bearer ${newToken!!}")
                                ?.header("retrycount", (getRetryCount(response) + 1).toString())
                                ?.build()
                    }
                }
                // When the token refresh fails, the request is still retried with a higher
                // retrycount, so when it reaches 2 the next challenge returns null.
                val retryCount = getRetryCount(response) + 1
                return response.request()?.newBuilder()
                        ?.header("retrycount", retryCount.toString())
                        ?.build()

            }
        } else {
            return null
        }
    }

    companion object {
        private const val TAG = "AccessTokenAuthenticato"
    }
}
