package com.torlevex.api.model;

/** One part of a delivery fee (type baseprice, surcharge or discount). */
public class DeliveryBreakup {
    private String type;
    private float value;

    public String getType() { return type; }
    public float getValue() { return value; }
}
