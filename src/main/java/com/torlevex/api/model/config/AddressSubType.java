package com.torlevex.api.model.config;

/** A sub-type of an order type (STORE, DINEIN, CARHOP, ...). */
public class AddressSubType {
    private String type;

    public String getType() { return type; }
}
