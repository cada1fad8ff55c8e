/*
 * Lazily created holder for the two ApiClient instances that NetworkManager supplies, the main API
 * client and the geocoder client, both captured once when the single ApiManager is built.
 */
package com.torlevex.api.network

import com.torlevex.api.listener.ApiClient
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.order.OrderSatusModel
import retrofit2.Call as ApiCall

class ApiManager private constructor() {

    val apiClient: ApiClient?
    val geoCoderClient: ApiClient?

    object Instance {
        private var instance: ApiManager? = null
        val apiManagerInstance: ApiManager
            get() {
                if (instance == null)
                    instance = ApiManager()
                return instance!!
            }
    }

    init {
        this.apiClient = NetworkManager.Instance.getInstance().getApiClientInstance()
        this.geoCoderClient = NetworkManager.Instance.getInstance().getGeoCoderClientInstance()
    }

    /**
     * Returns null instead of a call when NetworkManager supplied no API client.
     */
    fun getLatestOrderStatus(key: String): ApiCall<BaseResponse<OrderSatusModel>>? {
        return apiClient?.getCurrentOrderStatus(key)
    }

}
