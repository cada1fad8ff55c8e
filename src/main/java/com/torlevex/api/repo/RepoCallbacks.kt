/*
 * Adapts NetworkCallback to ResponseListener: whatever Result the base class hands to onResponse
 * goes unchanged to the listener. The typealiases give per-call names to this same adapter, typed
 * by the payload of each address and menu-config call.
 */
package com.torlevex.api.repo

import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel

/** Hands a repo call's Result to its listener. */
open class ListenerCallback<T>(private val listener: ResponseListener<T>?) : NetworkCallback<T>() {
    /**
     * A null listener drops the Result, which makes the call fire-and-forget.
     */
    override fun onResponse(result: Result<T>) {
        listener?.success(result)
    }
}

/**
 * The names ending in 2 are the same type as their twins. No alias adds behaviour; each is only a
 * name for ListenerCallback.
 */
typealias AddressADPRepoRegisterAddressCallback = ListenerCallback<Address>
typealias AddressADPRepoRegisterAddressCallback2 = ListenerCallback<Address>
typealias AddressADPRepoDeleteSaveAddressCallback = ListenerCallback<Void>
typealias AddressADPRepoGetAddressListCallback = ListenerCallback<List<Address>>
typealias AddressADPRepoRegisterStoreCallback = ListenerCallback<Address>
typealias AddressADPRepoUpdateAddressCallback = ListenerCallback<Address>
typealias DPODAdpRepoHitMenuPriceCallback = ListenerCallback<List<MenuPriceModel>>
typealias DPODAdpRepoHitMenuConfigCallback = ListenerCallback<PriceConfigModel>
typealias DPODAdpRepoHitMenuConfigCallback2 = ListenerCallback<PriceConfigModel>
typealias DPODAdpRepoHitMenuConfigDetailCallback = ListenerCallback<MenuConfigModel>
typealias DPODAdpRepoHitMenuConfigDetailCallback2 = ListenerCallback<MenuConfigModel>
