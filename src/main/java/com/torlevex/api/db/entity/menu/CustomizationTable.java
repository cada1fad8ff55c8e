package com.torlevex.api.db.entity.menu;

/** A store's price row for a product item, with the field the code reads. */
public class CustomizationTable {
    private float sellingPrice;

    public float getSellingPrice() { return sellingPrice; }
}
