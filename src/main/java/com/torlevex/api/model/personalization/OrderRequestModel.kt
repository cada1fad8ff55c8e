/*
 * Whole-order record that mirrors OrderDetail's nullable string fields, adds payment details and
 * holds its items as a mutable list of OrderDetail.
 */
package com.torlevex.api.model.personalization

import java.util.ArrayList

data class OrderRequestModel(
    var referenceId: String? = null,
    var orderedAt: String? = null,
    var status: String? = null,
    var currencyCode: String? = null,
    var price: String? = null,
    var paymentType: String? = null,
    var cardType: String? = null,
    var orderItems: ArrayList<OrderDetail>? = null
)
