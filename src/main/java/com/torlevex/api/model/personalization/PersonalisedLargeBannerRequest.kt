/*
 * Immutable banner request that pairs client, channel and locale identifiers with nested Params
 * user context.
 */
package com.torlevex.api.model.personalization

data class PersonalisedLargeBannerRequest(
    val clientKey: String,
    val browserId: String,
    val channel: String,
    val language: String,
    val currencyCode: String,
    val pointOfSale: String,
    val friendlyId: String,
    val params: Params
)
