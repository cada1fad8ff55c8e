/*
 * Holds item details as nullable strings that default to null, so callers fill only the fields
 * they know; even quantity and price are kept as text.
 */
package com.torlevex.api.model.personalization

data class AddProductRequestModel(
    val type: String? = null,
    val item_id: String? = null,
    val name: String? = null,
    val orderedAt: String? = null,
    val quantity: String? = null,
    val price: String? = null,
    val productId: String? = null,
    val currency: String? = null,
    val originalPrice: String? = null,
    val originalCurrencyCode: String? = null,
    val referenceId: String? = null
)
