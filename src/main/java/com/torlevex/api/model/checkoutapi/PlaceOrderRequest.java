package com.torlevex.api.model.checkoutapi;

import java.util.List;

/** An order to place: the cart's lines, where and how it is paid, its slot (null: now) and a delivery's address. */
public class PlaceOrderRequest {
    public final List<Item> items;
    public final String orderType;
    public final String storeId;
    public final Integer paymentMethodId;
    public final String paymentMode;
    public final String slot;
    /** Where a delivery order goes (the kept delivery address); null for the other types. */
    public com.torlevex.api.db.entity.address.Address address;

    public PlaceOrderRequest(List<Item> items, String orderType, String storeId, Integer paymentMethodId, String paymentMode, String slot) {
        this.items = items;
        this.orderType = orderType;
        this.storeId = storeId;
        this.paymentMethodId = paymentMethodId;
        this.paymentMode = paymentMode;
        this.slot = slot;
    }

    /** A cart line. */
    public static class Item {
        public final String productId;
        public final String name;
        public final int quantity;
        public final float price;

        public Item(String productId, String name, int quantity, float price) {
            this.productId = productId;
            this.name = name;
            this.quantity = quantity;
            this.price = price;
        }
    }
}
