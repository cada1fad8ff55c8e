package com.torlevex.api.model.dpod

/** A menu item's price at a store for an order type. */
data class MenuPriceModel(val itemId: Int, val price: Double)


/** The menu configuration of a store for an order type. */
data class MenuConfigModel(val menuConfigId: String?, val priceConfig: String?, val menuVersion: Int, val storeId: Int)
