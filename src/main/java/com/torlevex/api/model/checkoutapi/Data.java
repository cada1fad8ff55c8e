package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.base.FailureResponse;

/**
 * The checkout's answer to placing an order: the cart's validation failure, or the order placed
 * (confirmed through Firestore, or paid at the card gateway's redirect, or done).
 */
public class Data {
    private final FailureResponse cartValidate;
    private final OrderPlaced orderPlaced;

    public Data(FailureResponse cartValidate, OrderPlaced orderPlaced) {
        this.cartValidate = cartValidate;
        this.orderPlaced = orderPlaced;
    }

    public FailureResponse getCartValidate() { return cartValidate; }
    public OrderPlaced getOrderPlaced() { return orderPlaced; }

    public static class OrderPlaced {
        private final PlaceOrderResponse orderInfo;
        private final boolean firestoreEnable;

        public OrderPlaced(PlaceOrderResponse orderInfo, boolean firestoreEnable) {
            this.orderInfo = orderInfo;
            this.firestoreEnable = firestoreEnable;
        }

        public PlaceOrderResponse getOrderInfo() { return orderInfo; }
        public boolean isFirestoreEnable() { return firestoreEnable; }
        public String getNoonpayRedirectionUrl() { return orderInfo.getRedirectUrl(); }
    }
}
