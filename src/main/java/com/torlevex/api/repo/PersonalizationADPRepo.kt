/*
 * Sends personalization requests through the client held by the personalization manager and passes
 * each asynchronous reply to an optional listener. Each event-logging method starts from a base
 * map from the manager, adds its entries, turns the map into a JSON object with Gson and enqueues
 * it. The call-flow and large-banner methods also report transport failures to the listener as a
 * null result. When the manager returns no client, the safe-call chain skips the request and the
 * listener is never called.
 */
package com.torlevex.api.repo

import android.util.Log
import com.google.gson.Gson
import com.torlevex.api.listener.PersonalizationCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.PersonalizationApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.personalization.CallflowResponseModel
import com.torlevex.api.model.personalization.LargeBannerResponse
import com.torlevex.api.model.personalization.PersonalisedLargeBannerRequest
import com.torlevex.api.model.personalization.PersonalizationModel
import com.torlevex.api.network.ADPDataManager
import com.torlevex.api.network.PersonalizationManager
import retrofit2.Call as ApiCall

class PersonalizationADPRepo(private val adpDataManager: ADPDataManager) : PersonalizationApis {
    /**
     * Read once at construction, so later reassignment of this property on adpDataManager is not
     * seen here.
     */
    private val personalizationManager: PersonalizationManager =
        adpDataManager.personalizationManager

    override fun fetchBrowserId(listener: ResponseListener<PersonalizationModel>?) {
        // The browser id request carries only the client key; with no client, url stays null and
        // nothing is enqueued.
        val url = personalizationManager.getPersonalizationClient()
            ?.hitGenerateBrowserIdAPI(personalizationManager.getClientKey())
        url?.enqueue(object : PersonalizationCallback<PersonalizationModel>() {
            override fun onResponse(result: Result<PersonalizationModel>) {
                listener?.success(result)
            }
        })
    }

    override fun logViewEvents(page: String?, listener: ResponseListener<PersonalizationModel>?) {
        // Keys are written in order: defaults first, then type and page, so these two replace any
        // same-named default entries; a null page is sent as an empty string.
        val viewMap: MutableMap<String, Any?> = personalizationManager.getDefaultMap()
        viewMap["type"] = "VIEW"
        viewMap["page"] = page ?: ""
        personalizationManager.getPersonalizationClient()?.logEvent(
            Gson().toJsonTree(viewMap).asJsonObject
        )?.enqueue(object : PersonalizationCallback<PersonalizationModel>() {
            override fun onResponse(result: Result<PersonalizationModel>) {
                listener?.success(result)
            }
        })
    }

    override fun logIdentityEvents(
        page: String?,
        events: Map<String, Any?>?,
        listener: ResponseListener<PersonalizationModel>?
    ) {
        val viewMap: MutableMap<String, Any?> = personalizationManager.getDefaultMap()
        viewMap["type"] = "IDENTITY"
        viewMap["page"] = page ?: ""
        // Caller events are merged last and win on key clashes: an events map holding type set to
        // X sends type X instead of IDENTITY, and a null map leaves only the defaults, type and
        // page.
        events?.let { viewMap.putAll(it) }
        personalizationManager.getPersonalizationClient()
            ?.logEvent(Gson().toJsonTree(viewMap).asJsonObject)
            ?.enqueue(object : PersonalizationCallback<PersonalizationModel>() {
                override fun onResponse(result: Result<PersonalizationModel>) {
                    listener?.success(result)
                }
            })
    }

    override fun logAddEvents(
        page: String?,
        events: Map<String, Any?>?,
        listener: ResponseListener<PersonalizationModel>?
    ) {
        val viewMap: MutableMap<String, Any?> = personalizationManager.getDefaultMap()
        viewMap["type"] = "ADD"
        viewMap["page"] = page ?: ""
        events?.let { viewMap.putAll(it) }
        personalizationManager.getPersonalizationClient()
            ?.logEvent(Gson().toJsonTree(viewMap).asJsonObject)
            ?.enqueue(object : PersonalizationCallback<PersonalizationModel>() {
                override fun onResponse(result: Result<PersonalizationModel>) {
                    listener?.success(result)
                }
            })
    }

    override fun logCheckoutEvents(
        page: String?,
        events: Map<String, Any?>?,
        listener: ResponseListener<PersonalizationModel>?
    ) {
        val viewMap: MutableMap<String, Any?> = personalizationManager.getDefaultMap()
        // Built the same way as the add event; only the type value differs.
        viewMap["type"] = "ORDER_CHECKOUT"
        viewMap["page"] = page ?: ""
        events?.let { viewMap.putAll(it) }
        personalizationManager.getPersonalizationClient()
            ?.logEvent(Gson().toJsonTree(viewMap).asJsonObject)
            ?.enqueue(object : PersonalizationCallback<PersonalizationModel>() {
                override fun onResponse(result: Result<PersonalizationModel>) {
                    listener?.success(result)
                }
            })
    }

    override fun logCallFlowEvents(
        page: String?,
        mobNo: Map<String, Any?>?,
        listener: ResponseListener<CallflowResponseModel>?
    ) {
        // Starts from the call-flow base map instead of the event defaults and sets no type or
        // page; a null page falls back to a fixed default friendlyId.
        val viewMap: MutableMap<String, Any?> = personalizationManager.getCallflowMap()
        viewMap["friendlyId"] = page ?: "kfc_best_sellers"
        // Entries in mobNo are merged after friendlyId, so a friendlyId key in mobNo replaces it.
        mobNo?.let { viewMap.putAll(it) }
        personalizationManager.getPersonalizationClient()
            ?.logCallflowEvent(Gson().toJsonTree(viewMap).asJsonObject)
            ?.enqueue(object : PersonalizationCallback<CallflowResponseModel>() {
                override fun onFailure(
                    call: ApiCall<CallflowResponseModel>,
                    error: Throwable
                ) {
                    // The base failure handling runs first, then the error is logged and the
                    // listener gets null in place of a Result, so listeners must accept null.
                    super.onFailure(call, error)
                    Log.e("API FAILURE", error.toString())
                    listener?.success(null)
                }

                override fun onResponse(result: Result<CallflowResponseModel>) {
                    Log.e("API SUCCESS", result.toString())
                    listener?.success(result)
                }
            })
    }

    override fun callFlowForLargeBanner(
        request: PersonalisedLargeBannerRequest?,
        listener: ResponseListener<LargeBannerResponse>?
    ) {
        // The request is serialized to a JSON tree as is; it must be non-null, since Gson turns
        // null into a JSON null and asJsonObject then throws.
        personalizationManager.getPersonalizationClient()
            ?.callFlowForLargeBanner(Gson().toJsonTree(request).asJsonObject)
            ?.enqueue(object : PersonalizationCallback<LargeBannerResponse>() {
                override fun onFailure(
                    call: ApiCall<LargeBannerResponse>,
                    error: Throwable
                ) {
                    // Failures reach the listener as null, as in the call-flow request, but
                    // without logging.
                    super.onFailure(call, error)
                    listener?.success(null)
                }

                override fun onResponse(result: Result<LargeBannerResponse>) {
                    listener?.success(result)
                }
            })
    }
}
