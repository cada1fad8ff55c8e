package com.sydevan.me.data.model;

/** A new quantity of a product in the cart, and whether it went up. */
public class QuantityChange {
    private final int quantity;
    private final boolean increased;

    public QuantityChange(int quantity, boolean increased) {
        this.quantity = quantity;
        this.increased = increased;
    }

    public int getQuantity() { return quantity; }
    public boolean isIncreased() { return increased; }
}
