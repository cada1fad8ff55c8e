package com.torlevex.api.model.checkoutapi;

/** A card the user saved for payment: its brand and last digits. */
public class SavedCard {
    public String id;
    public String brand;
    public String last4;

    public SavedCard(String id, String brand, String last4) {
        this.id = id;
        this.brand = brand;
        this.last4 = last4;
    }
}
