/*
 * Mutable request settings whose defaults, including a fresh Campaign with its own defaults, apply
 * whenever a caller leaves a field unset.
 */
package com.torlevex.api.model.personalization

data class CallFlowRequestModel(
    var userId: String? = null,
    var orderMode: String? = null,
    var storeId: String? = null,
    var platform: String? = "Android",
    var isLoyaltyEnrolled: Boolean? = false,
    var numberOfOrderByUser: Int? = 0,
    var campaign: Campaign? = Campaign(),
    var source: String? = "organic",
    var isLoggedIn : Boolean? = false
)
