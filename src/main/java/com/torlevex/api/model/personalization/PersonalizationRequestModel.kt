/*
 * Gathers the values of a personalization request so Gson can write them as JSON, each under the
 * key given in its @SerializedName. With Gson's default settings, properties left null are left
 * out of the output.
 */
package com.torlevex.api.model.personalization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PersonalizationRequestModel : Serializable {

    @SerializedName("browser_id")
    @Expose
    var browserId: String? = null

    /**
     * Goes out under the same client_key name that PersonalizationModel reads back.
     */
    @SerializedName("client_key")
    @Expose
    var clientKey: String? = null

    @SerializedName("language")
    @Expose
    var language: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("channel")
    @Expose
    var channel: String? = null

    @SerializedName("pos")
    @Expose
    var pos: String? = null

    @SerializedName("page")
    @Expose
    var page: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null
}
