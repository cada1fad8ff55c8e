/*
 * Gives all three fields non-null defaults, which CallFlowRequestModel's default campaign picks
 * up.
 */
package com.torlevex.api.model.personalization

data class Campaign(
    var source: String? = "PN",
    var type: String? = "Product",
    var id: String? = "14078"
)
