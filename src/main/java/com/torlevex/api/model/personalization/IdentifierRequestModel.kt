/*
 * Pairs a provider with an id, both optional and null by default.
 */
package com.torlevex.api.model.personalization

data class IdentifierRequestModel(
    val provider: String? = null,
    val id: String? = null
)
