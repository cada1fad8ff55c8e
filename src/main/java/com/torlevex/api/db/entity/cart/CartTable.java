package com.torlevex.api.db.entity.cart;

/** A row of the cart, with the fields the code reads. */
public class CartTable {
    private int productId;
    private String name;
    private int catId;
    private float sellingPrice;

    public int getProductId() { return productId; }
    public String getName() { return name; }
    public int getCatId() { return catId; }
    public float getSellingPrice() { return sellingPrice; }
}
