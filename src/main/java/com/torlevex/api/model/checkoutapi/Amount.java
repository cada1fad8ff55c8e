package com.torlevex.api.model.checkoutapi;

/** One amount line of an order (as the checkout API returns it), with the field the code reads. */
public class Amount {
    private float amount;

    public float getAmount() { return amount; }
}
