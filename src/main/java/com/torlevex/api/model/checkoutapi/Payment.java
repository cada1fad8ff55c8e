package com.torlevex.api.model.checkoutapi;

/** How an order was paid. */
public class Payment {
    private String name;
    private int paymentMethodId;

    public String getName() { return name; }
    public int getPaymentMethodId() { return paymentMethodId; }
}
