package com.torlevex.api.model;

import java.util.List;

/** One amount line of a cart (as the cart API returns it), with the fields the code reads. */
public class Amount {
    private String type;
    private float amount;
    private List<DeliveryBreakup> deliveryBreakup;

    public String getType() { return type; }
    public float getAmount() { return amount; }
    public List<DeliveryBreakup> getDeliveryBreakup() { return deliveryBreakup; }
}
