package com.torlevex.api.model.order

/** The status of an order. */
data class OrderSatusModel(val orderId: String?, val status: String?)
