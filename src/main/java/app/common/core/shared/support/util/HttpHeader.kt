/*
 * Name and value pair that Gson maps from the JSON fields name and value.
 */
package app.common.core.shared.support.util

import com.google.gson.annotations.SerializedName

data class HttpHeader(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
