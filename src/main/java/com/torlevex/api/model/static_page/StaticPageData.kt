/*
 * Gson-mapped static page record with a type, a non-null url and a changeable title.
 */
package com.torlevex.api.model.static_page

import com.google.gson.annotations.SerializedName

data class StaticPageData(
        @SerializedName("type") val type: String?,
        @SerializedName("url") val url: String,
        @SerializedName("title") var title: String?
)
