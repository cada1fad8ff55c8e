package com.torlevex.api.model.checkoutapi;

/** A placed order: its id and key, its total, whether it is paid, and the card gateway to pay it at (null: none). */
public class PlaceOrderResponse {
    private String orderId;
    private String key;
    private double total;
    private boolean paid;
    private String redirectUrl;

    public String getOrderId() { return orderId; }
    public String getKey() { return key; }
    public double getTotal() { return total; }
    public boolean isPaid() { return paid; }
    public String getRedirectUrl() { return redirectUrl; }
    // the order's key, which the payment confirmation names it by
    public String getId() { return key; }
}
