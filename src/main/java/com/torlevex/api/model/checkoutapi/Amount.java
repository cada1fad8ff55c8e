package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.DeliveryBreakup;

import java.util.List;

/** One amount line of an order (as the checkout API returns it), with the fields the code reads. */
public class Amount {
    private String type;
    private float amount;
    private List<DeliveryBreakup> deliveryBreakup;

    public String getType() { return type; }
    public float getAmount() { return amount; }
    public List<DeliveryBreakup> getDeliveryBreakup() { return deliveryBreakup; }
}
