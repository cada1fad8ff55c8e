/*
 * Describes one ordered item; every field is a mutable nullable string defaulting to null, so even
 * price and quantity stay unparsed text.
 */
package com.torlevex.api.model.personalization

data class OrderDetail(
    var referenceId: String? = null,
    var orderedAt: String? = null,
    var status: String?  = null,
    var currencyCode: String? = null,
    var name: String? = null,
    var price: String? = null,
    var productId: String? = null,
    var quantity: String? = null,
    var type: String? = null
)
