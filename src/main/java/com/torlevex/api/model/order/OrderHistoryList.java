package com.torlevex.api.model.order;

/** One of the user's orders, as the order history lists it. */
public class OrderHistoryList {
    private String orderId;
    private String key;
    private String status;

    public String getOrderId() { return orderId; }
    public String getKey() { return key; }
    public String getStatus() { return status; }

    // orders part: the order's total, as the history lists it
    private double total;

    public double getTotal() { return total; }
}
