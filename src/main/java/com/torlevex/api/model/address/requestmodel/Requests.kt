package com.torlevex.api.model.address.requestmodel

/** Body of the address registration. */
data class RegisterAddressRequest(
    val latitude: Double, val longitude: Double, val address: String?, val buildingNumber: String?,
    val streetName: String?, val area: String?, val city: String?, val state: String?,
    val postalCode: String?, val country: String?
) {
    var aptName: String? = null
    var buildingName: String? = null
    var floor: String? = null
    var addressType: String? = null
    var orderType: String? = null
    var tag: String? = null
    var accessModeCode: String? = null
    var villaName: String? = null
    var compoundName: String? = null
    var storeId: Int = 0

    /** A delivery address from the location screen: flat, building, floor, type, order type, tag, access mode, villa, compound, the store of its zone. */
    constructor(latitude: Double, longitude: Double, address: String?, aptName: String?, buildingName: String?,
                floor: String?, addressType: String?, orderType: String?, tag: String?, accessModeCode: String?,
                villaName: String?, compoundName: String?, storeId: Int) :
            this(latitude, longitude, address, buildingName, null, null, null, null, null, null) {
        this.aptName = aptName
        this.buildingName = buildingName
        this.floor = floor
        this.addressType = addressType
        this.orderType = orderType
        this.tag = tag
        this.accessModeCode = accessModeCode
        this.villaName = villaName
        this.compoundName = compoundName
        this.storeId = storeId
    }
}

/** Body of an address edit: the address id and the fields that change. */
data class EditAddressRequest(val id: String, val address: String?, val city: String?, val latitude: Double, val longitude: Double) {
    var aptName: String? = null
    var buildingName: String? = null
    var floor: String? = null
    var accessModeCode: String? = null
    var villaName: String? = null
    var compoundName: String? = null

    /** An edit from the location screen: the point, the address line and the flat/building/villa/compound fields. */
    constructor(id: String, latitude: Double, longitude: Double, address: String?, aptName: String?, buildingName: String?,
                floor: String?, accessModeCode: String?, villaName: String?, compoundName: String?) :
            this(id, address, null, latitude, longitude) {
        this.aptName = aptName
        this.buildingName = buildingName
        this.floor = floor
        this.accessModeCode = accessModeCode
        this.villaName = villaName
        this.compoundName = compoundName
    }
}

/** Body of a pickup-store registration. */
data class StoreRegisterRequest(val storeId: Int, val addressType: Int, val addressSubType: String?, val areaId: Int, val phoneNumber: String?)
