/*
 * Sends address and store requests through the API client held by adpDataManager and stores
 * addresses in the local database. Each network method builds one call and enqueues it with a
 * callback object that wraps the given listener. When apiClient is null, no call is made and the
 * listener is never invoked. Both saveAddressesToDb overloads mark each address with a saved type,
 * the current time and the uppercased preferred country, then insert it through addressDao off the
 * main thread.
 */
package com.torlevex.api.repo

import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.AddressApis
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.address.requestmodel.EditAddressRequest
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest
import com.torlevex.api.model.address.requestmodel.StoreRegisterRequest
import com.torlevex.api.network.ADPDataManager
import com.torlevex.preference.CountryPrefManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import vendor.shared.support.runtime.common.util.AppLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AddressADPRepo(val adpDataManager: ADPDataManager) : AddressApis {

    override fun registerAddress(
        latitude: Double,
        longitude: Double,
        address: String?,
        buildingNumber: String?,
        streetName: String?,
        area: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        country: String?,
        registerAddressListener: ResponseListener<Address>?
    ) {
        // The ten arguments go into RegisterAddressRequest in the order given; the other overload
        // takes a request that is already built.
        val call = adpDataManager.apiManager.apiClient?.registerAddress(
            RegisterAddressRequest(
                latitude,
                longitude,
                address,
                buildingNumber,
                streetName,
                area,
                city,
                state,
                postalCode,
                country
            )
        )
        call?.enqueue(AddressADPRepoRegisterAddressCallback(registerAddressListener))
    }

    fun saveAddressesToDb(
        listAddresses: List<Address>?,
        addressType: Int
    ) {
        // A null list becomes empty, so the stream completes without inserting anything. Inserts
        // run on the io scheduler. An exception in one insert ends the stream, skips the remaining
        // addresses and is logged on the main thread.
        Observable.fromIterable(listAddresses.orEmpty()).doOnNext { address: Address ->
            address.setSavedAddressType(addressType)
            address.setUpdatedAt(System.currentTimeMillis())
            // The country comes from preferences at save time and replaces whatever the address
            // held; it is null when no country is stored.
            address.country = CountryPrefManager.getInstance().getCountry()?.uppercase()
            val addressDaoOld = adpDataManager.dbManager.addressDao
            // With a null dao the address is still changed in memory but is not stored.
            addressDaoOld?.insert(address)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { },
            { obj: Throwable -> AppLog.logError("saveAddressesToDb: Error", obj.message, "Error") }
        )
    }

    override fun registerAddress(
        registerAddressRequest: RegisterAddressRequest,
        registerAddressListener: ResponseListener<Address>?
    ) {
        val call =
            adpDataManager.apiManager.apiClient?.registerAddress(registerAddressRequest)
        call?.enqueue(AddressADPRepoRegisterAddressCallback2(registerAddressListener))
    }

    fun saveAddressesToDb(
        data: Address,
        savedAddressType: Int
    ) {
        // Unlike the list overload, this runs on the computation scheduler, and both the
        // completion and error handlers are empty, so a failed insert is not reported anywhere.
        Completable.fromAction {
            data.setSavedAddressType(savedAddressType)
            data.setUpdatedAt(System.currentTimeMillis())
            data.country = CountryPrefManager.getInstance().getCountry()?.uppercase()
            val addressDaoOld = adpDataManager.dbManager.addressDao
            addressDaoOld?.insert(data)
        }.subscribeOn(Schedulers.computation()).subscribe(CallbackCompletableObserver({ }, { }))
    }

    override fun deleteSaveAddress(
        addressID: String?,
        deleteAddressListener: ResponseListener<Void>?
    ) {
        val call = adpDataManager.apiManager.apiClient?.deleteSavedAddress(addressID)
        call?.enqueue(AddressADPRepoDeleteSaveAddressCallback(deleteAddressListener))
    }

    override fun getAddressList(addressListListener: ResponseListener<List<Address>>?) {
        val call = adpDataManager.apiManager.apiClient?.addressList
        call?.enqueue(AddressADPRepoGetAddressListCallback(addressListListener))
    }

    override fun registerStore(
        store: Store?,
        phoneNumber: String?,
        registerStoreListener: ResponseListener<Address>?
    ) {
        // A null store sends nothing and leaves the listener uncalled; phoneNumber is sent
        // together with the store's id, type, subtype and area.
        store?.let {
            val call = adpDataManager.apiManager.apiClient?.registerStore(
                StoreRegisterRequest(
                    store.getStoreId(),
                    store.getAddressType(),
                    store.getAddressSubType(),
                    store.getAreaId(),
                    phoneNumber
                )
            )
            call?.enqueue(AddressADPRepoRegisterStoreCallback(registerStoreListener))
        }
    }

    override fun updateAddress(
        editAddressRequest: EditAddressRequest,
        listener: ResponseListener<Address>?
    ) {
        // The listener expects an Address result and is wrapped in its own callback class,
        // separate from the register callbacks.
        val call =
            adpDataManager.apiManager.apiClient?.updateSavedAddress(editAddressRequest)
        call?.enqueue(AddressADPRepoUpdateAddressCallback(listener))
    }

    companion object {
        /** Hands the value to the callback. */
        @JvmStatic
        fun invokeCallback(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }
}
