/*
 * Forwards menu price and menu configuration requests to the API client held by adpDataManager.
 * Methods that return an Observable hand back the client's observable without subscribing, and
 * return null when apiClient is null. Methods that take a listener enqueue a call with a callback
 * class that wraps the listener, and do nothing when the client is missing. For the config
 * endpoints, a storeId of 0 selects the variant that takes only the order type.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.ApiClient
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.DPODApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.network.ADPDataManager
import retrofit2.Call as ApiCall
import io.reactivex.Observable

class DPODAdpRepo(val adpDataManager: ADPDataManager) : DPODApis {

    override fun hitMenuPriceApi(
        priceConfig: String,
        storeId: Int
    ): Observable<Result<List<MenuPriceModel>>>? {
        // The client's observable is returned as it is, and the caller must subscribe to it to use
        // it.
        val apiClient: ApiClient? =
            adpDataManager.apiManager.apiClient
       val observable = apiClient?.hitMenuPriceApi(priceConfig, storeId)
        return observable

    }

    override fun hitMenuPriceApi(
        priceConfig: String,
        storeId: Int,
        menuVersion: Int
    ): Observable<Result<List<MenuPriceModel>>>? {
        val apiClient =
            adpDataManager.apiManager.apiClient
        // Works like the two-argument overload but also passes menuVersion to the client.
        return apiClient?.hitMenuPriceApi(priceConfig, storeId, menuVersion)

    }

    override fun hitMenuPriceApi(
        priceConfig: String,
        storeId: Int,
        orderType: Int,
        subOrderType: Int,
        responseListener: ResponseListener<List<MenuPriceModel>>?
    ) {

        // orderType and subOrderType are ints here, unlike the String orderType used by the config
        // methods.
        val call =
            adpDataManager.apiManager.apiClient?.hitMenuPriceApi(
                priceConfig,
                storeId,
                orderType,
                subOrderType
            )
        call?.enqueue(DPODAdpRepoHitMenuPriceCallback(responseListener))
    }

    override fun hitFavMenuPriceApiObservable(
        priceConfig: String,
        menuKey: String
    ): Observable<Result<List<MenuPriceModel>>>? {
        val apiClient: ApiClient? =
            adpDataManager.apiManager.apiClient
        return apiClient?.hitFavMenuPriceApiObservable(priceConfig, menuKey)
    }

    override fun hitMenuConfigApi(
        storeId: Int,
        orderType: String,
        responseListener: ResponseListener<PriceConfigModel>?
    ) {
        // Example: storeId 0 with orderType 1 calls hitMenuConfigApi(1), while storeId 42 calls
        // hitMenuConfigApi(42, 1). Each branch uses its own callback class.
        if (storeId == 0) {
            val call =
                adpDataManager.apiManager.apiClient?.hitMenuConfigApi(orderType)
            call?.enqueue(DPODAdpRepoHitMenuConfigCallback(responseListener))
        } else {
            val call = adpDataManager.apiManager.apiClient?.hitMenuConfigApi(
                storeId,
                orderType
            )
            call?.enqueue(DPODAdpRepoHitMenuConfigCallback2(responseListener))
        }
    }

    override fun hitMenuConfigApiObservable(
        storeId: Int,
        orderType: String
    ): Observable<BaseResponse<PriceConfigModel>>? {
        if (storeId == 0) {
            return adpDataManager.apiManager.apiClient
                ?.hitMenuConfigApiObservable(orderType)
        }
        // This store variant takes orderType first and storeId second, the reverse order of the
        // listener-based hitMenuConfigApi.
        return adpDataManager.apiManager.apiClient
            ?.hitMenuConfigApiObservable(orderType, storeId)
    }

    override fun hitMenuConfigDetailApi(
        storeId: Int,
        orderType: String,
        menuConfigListener: ResponseListener<MenuConfigModel>?
    ) {
        // Follows the same storeId 0 rule as hitMenuConfigApi, with a separate callback class for
        // each of the two branches.
        if (storeId == 0) {
            val call =
                adpDataManager.apiManager.apiClient?.hitMenuConfigDetailApi(orderType)
            call?.enqueue(DPODAdpRepoHitMenuConfigDetailCallback(menuConfigListener))
        } else {
            val call =
                adpDataManager.apiManager.apiClient
                    ?.hitMenuConfigDetailApi(storeId, orderType)
            call?.enqueue(DPODAdpRepoHitMenuConfigDetailCallback2(menuConfigListener))
        }
    }
}
