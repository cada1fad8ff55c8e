package com.torlevex.api.model.address.requestmodel

/** Body of the address registration. */
data class RegisterAddressRequest(
    val latitude: Double, val longitude: Double, val address: String?, val buildingNumber: String?,
    val streetName: String?, val area: String?, val city: String?, val state: String?,
    val postalCode: String?, val country: String?
)

/** Body of an address edit: the address id and the fields that change. */
data class EditAddressRequest(val id: String, val address: String?, val city: String?, val latitude: Double, val longitude: Double)

/** Body of a pickup-store registration. */
data class StoreRegisterRequest(val storeId: Int, val addressType: Int, val addressSubType: String?, val areaId: Int, val phoneNumber: String?)
