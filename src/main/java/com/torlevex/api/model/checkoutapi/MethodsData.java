/*
 * Holds one payment method's fields, read through getters; defaultValue and termsOpen alone have
 * setters, so they are the only state that can change after the object is built.
 */
package com.torlevex.api.model.checkoutapi;

import java.util.List;

/** A payment method of the checkout (cash on delivery, card, ...), as the payment-methods API gives it. */
public class MethodsData {
    /**
     * Boxed, so a method with no id reads as null rather than 0; unboxing it into an int would
     * throw.
     */
    private Integer id;
    private String name;
    private int defaultValue;
    private int active;
    private String offer;
    private String terms;
    private boolean termsOpen;
    private List<PaymentModes> paymentModes;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public int getDefaultValue() { return defaultValue; }
    public void setDefaultValue(int defaultValue) { this.defaultValue = defaultValue; }
    public int getActive() { return active; }
    public String getOffer() { return offer; }
    public String getTerms() { return terms; }
    public boolean isTermsOpen() { return termsOpen; }
    public void setTermsOpen(boolean termsOpen) { this.termsOpen = termsOpen; }
    public List<PaymentModes> getPaymentModes() { return paymentModes; }
}
