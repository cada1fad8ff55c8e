/*
 * Holds a personalization response as Gson maps it: each JSON key in @SerializedName fills the
 * matching nullable property, and any key missing from the payload leaves its property null.
 */
package com.torlevex.api.model.personalization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PersonalizationModel : Serializable {

    @SerializedName("version")
    @Expose
    var version: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("ref")
    @Expose
    var ref: String? = null

    @SerializedName("customer_ref")
    @Expose
    var customerRef: String? = null

    @SerializedName("client_key")
    @Expose
    var clientKey: String? = null

    /**
     * Unlike customer_ref, client_key and error_msg, this key is camel case in the JSON.
     */
    @SerializedName("moreInfo")
    @Expose
    var moreInfo: String? = null

    @SerializedName("error_msg")
    @Expose
    var errorMsg: String? = null
}
