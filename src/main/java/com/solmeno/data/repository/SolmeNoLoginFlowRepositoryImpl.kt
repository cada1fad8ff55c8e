/*
 * Turns each loyalty login-flow request on the shared ApiClient into a LiveData of the module's
 * Result. Every public method builds a new Retrofit Call and hands it to call, which enqueues it
 * and maps the network layer's result through Result.of.
 */
package com.solmeno.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmeno.common.base_response.Result
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.model.request.LoginRequest
import com.solmeno.domain.model.response.AmrStaticPageDataResponse
import com.solmeno.domain.model.response.LoginResponse
import com.solmeno.domain.model.response.SSOInfoResponse
import com.torlevex.api.listener.ApiClient
import com.torlevex.api.listener.NetworkCallback
import retrofit2.Call

/** The loyalty login flow's calls on the loyalty backend. */
class SolmeNoLoginFlowRepositoryImpl(private val service: ApiClient) {
    fun login(request: LoginRequest): LiveData<Result<LoginResponse>> = call(service.amrLogin(request))

    fun createProfile(request: LoginRequest): LiveData<Result<LoginResponse>> = call(service.createAmrProfile(request))

    fun selectAccount(accountId: String): LiveData<Result<LoginResponse>> = call(service.selectAmrAccount(accountId))

    fun deleteAccount(request: DeleteRequest): LiveData<Result<Void>> = call(service.deleteAmrAccount(request))

    fun getStaticPage(type: String): LiveData<Result<AmrStaticPageDataResponse>> = call(service.getAmrStaticPage(type))

    fun getSsoInfo(deviceId: String): LiveData<Result<SSOInfoResponse>> = call(service.getSsoInfo(deviceId))

    /**
     * Returns an empty LiveData at once. It gets a value only when the NetworkCallback reports the
     * outcome, and Result.of keeps the failure response when that result is unsuccessful. A
     * Retrofit Call can be enqueued only once, so each public method makes a fresh one.
     */
    private fun <T> call(call: Call<com.torlevex.api.model.base.BaseResponse<T>>): LiveData<Result<T>> {
        val liveData = MutableLiveData<Result<T>>()
        call.enqueue(object : NetworkCallback<T>() {
            override fun onResponse(result: com.torlevex.api.model.base.Result<T>) {
                // Assigning value rather than posting it assumes this callback runs on the main
                // thread.
                liveData.value = Result.of(result)
            }
        })
        return liveData
    }
}
