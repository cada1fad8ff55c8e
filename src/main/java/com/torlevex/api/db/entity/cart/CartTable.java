package com.torlevex.api.db.entity.cart;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torlevex.api.db.entity.menu.Customization;

/** A row of the cart (Room table "cart_table"): one line per product and customization. */
@Entity(tableName = "cart_table")
public class CartTable extends Cart {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /** The product's key (ActivityHolder.toPrimaryId): all lines of one product share it. */
    public String primaryId;
    public int productId;
    public String name;
    public int catId;
    public float sellingPrice;
    public float originalPrice;
    public int quantity;
    public int limitedOffer;
    public boolean customized;
    public Customization customization;

    public int getProductId() { return productId; }
    public String getName() { return name; }
    public int getCatId() { return catId; }
    public float getSellingPrice() { return sellingPrice; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public int getLimitedOffer() { return limitedOffer; }
    public boolean isCustomization() { return customized; }
    public Customization getCustomization() { return customization; }
}
