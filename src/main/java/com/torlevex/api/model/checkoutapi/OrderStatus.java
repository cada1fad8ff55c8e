package com.torlevex.api.model.checkoutapi;

/** An order's current status as the order API gives it ({@code st}: PLACED, PREPARING, ON_THE_WAY, DELIVERED). */
public class OrderStatus {
    private String st;

    public String getSt() { return st; }
}
