package com.torlevex.api.model;

/** What the checkout views show: the address request of the chosen address or store. */
public class CheckoutViewsModel {
    private Object addressRequest;

    public Object getAddressRequest() { return addressRequest; }
    public void setAddressRequest(Object addressRequest) { this.addressRequest = addressRequest; }
}
