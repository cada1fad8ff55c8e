/*
 * Required, immutable user and store context nested inside PersonalisedLargeBannerRequest.
 */
package com.torlevex.api.model.personalization

data class Params(
    val userId: String,
    val orderMode: String,
    val numberOfOrderByUser: Int,
    val storeId: Int,
    val source: String,
    val isLoyaltyEnrolled: Boolean,
    val isLoggedIn: Boolean
)
