/*
 * Sends profile requests through the data manager's API client and delivers each Result either to
 * a LiveData the caller supplies or to a listener. Every call goes through a safe-call chain, so a
 * missing data manager, API manager or client means no request and no delivery. Fetching profile
 * data also reads the raw HTTP response and saves the access and refresh tokens from its headers
 * into the preference manager. The file-wide suppression lets calls to members deprecated at error
 * level compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.ProfileApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.network.ADPDataManager
import retrofit2.Call as ApiCall
import retrofit2.Response as ApiResponse
import androidx.lifecycle.MutableLiveData as LiveDataHolder

class ProfileAdpRepo(AdpDataManager: ADPDataManager) : ProfileApis {
    /**
     * Nullable copy of the constructor argument; every method reaches the client through it with
     * safe calls.
     */
    private var dataManager: ADPDataManager? = AdpDataManager

    override fun addNumber(
        addNumberRequest: AddNumberRequest,
        liveData: LiveDataHolder<Result<OtpResponseData>>
    ) {
        // Each Result handed to onResponse is published unchanged into the caller's LiveData.
        dataManager?.apiManager?.apiClient?.addNumber(addNumberRequest)
            ?.enqueue(object : NetworkCallback<OtpResponseData>() {
                override fun onResponse(result: Result<OtpResponseData>) {
                    liveData.value = result
                }
            })
    }

    override fun getProfileData(listener: ResponseListener<List<UserModel>>) {
        dataManager?.apiManager?.apiClient?.getProfileData()
            ?.enqueue(object : NetworkCallback<List<UserModel>>() {
                override fun onResponse(result: Result<List<UserModel>>) {
                    listener.success(result)
                }

                // Overrides the raw Retrofit hook as well as the Result hook; the base handling
                // runs first, then tokens are read from the headers of the underlying HTTP
                // response.
                override fun onResponse(call: ApiCall<BaseResponse<List<UserModel>>>?, response: ApiResponse<BaseResponse<List<UserModel>>>) {
                    super.onResponse(call, response)
                    val rawResponse = response.raw()
                    // Tokens are saved only for a successful HTTP status, and each header only
                    // when present, so a reply carrying just one of them updates just that token.
                    if (rawResponse.isSuccessful) {
                        // Store tokens returned in the response headers
                        rawResponse.headers()["accessToken"]
                            ?.let { dataManager?.prefManager?.setAccessToken(it) }
                        rawResponse.headers()["refreshToken"]
                            ?.let { dataManager?.prefManager?.setRefreshToken(it) }
                    }
                }
            })
    }

    override fun hitEditProfileAPI(
        editProfileRequest: EditProfileRequest,
        editProfileLiveData: LiveDataHolder<Result<UserModel>>
    ) {
        dataManager?.apiManager?.apiClient?.hitEditProfileAPI(editProfileRequest)
            ?.enqueue(object : NetworkCallback<UserModel>() {
                override fun onResponse(result: Result<UserModel>) {
                    editProfileLiveData.value = result
                }
            })
    }

    /** The user's country changed on the server: the user, or null when the call fails. */
    fun changeCountry(country: String): androidx.lifecycle.LiveData<UserModel?> {
        val user = androidx.lifecycle.MutableLiveData<UserModel?>()
        dataManager?.apiManager?.apiClient?.changeCountry(com.torlevex.api.model.config.CountrySpecificValidation(country))
            ?.enqueue(object : NetworkCallback<UserModel>() {
                override fun onResponse(result: Result<UserModel>) {
                    // A failed result maps to null, and a successful result with no data also
                    // yields null.
                    user.value = if (result.isSuccessful) result.data else null
                }
            })
        // Returned before the request completes; its value stays unset until the callback fires,
        // and stays unset if no client is available.
        return user
    }
}
