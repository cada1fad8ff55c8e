/*
 * Turns a category record whose fields may be null into a Medium, copying the display fields and
 * building a CtaAction from the id, type, video URL and category id. Nulls become 0 or "" wherever
 * the target needs a value.
 */
package com.torlevex.api.model.personalization

import com.torlevex.api.model.homeresponse.CtaAction
import com.torlevex.api.model.homeresponse.Medium

data class CategoryResponseModel(
    val sequence: String?,
    val mediaType: String?,
    val _extension: String?,
    val id: Int?,
    val type: String?,
    val category_id: Int?,
    val videoUrl: String?,
    val addMediaUrl: String?,
    val ribbonText: String
) {
    // Builds a Medium whose action is filled from the same fields; missing values become 0 or "".
    fun toMedium(): Medium {
        return Medium().apply {
            // Sequence arrives as text, so null or non-numeric input such as "abc" falls back to 0
            // instead of throwing.
            sequence = this@CategoryResponseModel.sequence?.toIntOrNull() ?: 0
            mediaType = this@CategoryResponseModel.mediaType
            extension = this@CategoryResponseModel._extension
            // Both mediaUrl and addMediaUrl take addMediaUrl, and theme takes type.
            mediaUrl = this@CategoryResponseModel.addMediaUrl
            theme = this@CategoryResponseModel.type
            videoUrl = this@CategoryResponseModel.videoUrl
            addMediaUrl = this@CategoryResponseModel.addMediaUrl
            ribbonText = this@CategoryResponseModel.ribbonText

            val tempAction = CtaAction(
                this@CategoryResponseModel.ribbonText,
                this@CategoryResponseModel.id ?: 0,
                this@CategoryResponseModel.type ?: "",
                "",
                this@CategoryResponseModel.videoUrl ?: "",
                this@CategoryResponseModel.category_id ?: 0
            ).apply {
                // These assignments set the constructor values again with the same fallbacks, so
                // title and link end up as ribbonText and videoUrl or "".
                title = this@CategoryResponseModel.ribbonText
                link = this@CategoryResponseModel.videoUrl ?: ""
                setCategoryId(this@CategoryResponseModel.category_id ?: 0)
                setId(this@CategoryResponseModel.id ?: 0)
                setType(this@CategoryResponseModel.type ?: "")
                delimeters = ""
            }

            action = tempAction
        }
    }
}
