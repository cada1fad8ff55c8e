package com.torlevex.api.model.checkoutapi;

/** A way to pay a method on delivery (cash or card); defaultPayment 1 marks the chosen one. */
public class PaymentModes {
    private String name;
    private int active;
    private int defaultPayment;

    public String getName() { return name; }
    public int getActive() { return active; }
    public int getDefaultPayment() { return defaultPayment; }
    public void setDefaultPayment(int defaultPayment) { this.defaultPayment = defaultPayment; }
}
