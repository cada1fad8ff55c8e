/*
 * Declares the personalization service's Retrofit endpoints. One form-encoded POST sends
 * client_key to create a browser id, and three POSTs send a JsonObject built by the caller as the
 * JSON body.
 */
package com.torlevex.api.listener

import com.google.gson.JsonObject
import com.torlevex.api.model.personalization.CallflowResponseModel
import com.torlevex.api.model.personalization.LargeBannerResponse
import com.torlevex.api.model.personalization.PersonalizationModel
import retrofit2.Call as ApiCall
import retrofit2.http.Field as FormField
import retrofit2.http.POST as FormPostRequest
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Body as JsonBody
import retrofit2.http.POST as PostRequest

/**
 * Two methods post to the same v2/callFlows path and differ only in the response type they return.
 */
interface PersonalizationClient {

    @FormUrlEncoded
    @FormPostRequest("v1.2/browser/create.json")
    fun hitGenerateBrowserIdAPI(@FormField("client_key") clientKey: String?): ApiCall<PersonalizationModel>?

    @PostRequest("v1.2/events")
    fun logEvent(@JsonBody jsonObject: JsonObject): ApiCall<PersonalizationModel>?

    @PostRequest("v2/callFlows")
    fun logCallflowEvent(@JsonBody jsonObject: JsonObject): ApiCall<CallflowResponseModel>?

    @PostRequest("v2/callFlows")
    fun callFlowForLargeBanner(@JsonBody jsonObject: JsonObject): ApiCall<LargeBannerResponse>?

}
