package com.torlevex.api.model.checkoutapi;

/** An order's current status as the order API gives it ({@code st}: PLACED, PREPARING, ON_THE_WAY, DELIVERED). */
public class OrderStatus {
    private String st;

    public String getSt() { return st; }

    public OrderStatus(String st) { this.st = st; }

    /** Two statuses are the same step when their names are. */
    @Override
    public boolean equals(Object o) { return o instanceof OrderStatus && java.util.Objects.equals(st, ((OrderStatus) o).st); }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(st); }
}
