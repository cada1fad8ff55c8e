package com.torlevex.api.model;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;

/** The address or store the user picked to order from, as PrefManager keeps it. */
public class SavedAddress {
    private int id;
    private int deliveryType;
    private Address address;
    private Store store;

    public SavedAddress() {
    }

    /** A picked store (the store map). */
    public SavedAddress(int deliveryType, Store store) {
        this.deliveryType = deliveryType;
        this.store = store;
    }

    /** A picked delivery address (the location screen, the saved addresses). */
    public SavedAddress(int deliveryType, Address address) {
        this.deliveryType = deliveryType;
        this.address = address;
    }

    public int getId() { return id; }
    public int getDeliveryType() { return deliveryType; }
    public Address getAddress() { return address; }
    public Store getStore() { return store; }
}
