package com.torlevex.api.model.config

/** The checkout popup's prep-time texts (config value kept by PrefManager as JSON). */
class CheckoutPrepTextModel(
    val timeImageUrl: String?,
    val timeLottieImageUrl: String?,
    val defaultPrepTime: Int?,
    val commonText: String?,
    val beforePrepTime: PrepTimeText?,
    val afterPrepTime: PrepTimeText?
) {
    /** A heading and a text with "%s" for the prep time in minutes. */
    class PrepTimeText(val heading: String?, val text: String?)
}
