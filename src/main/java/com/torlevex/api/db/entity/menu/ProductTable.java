package com.torlevex.api.db.entity.menu;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.common.core.shared.support.util.ActivityHolder;

/**
 * A product kept for the cart (Room table "product_table"): the menu's product, its quantity in
 * the cart and whether a cart line of it is customized.
 */
@Entity(tableName = "product_table")
public class ProductTable {
    @PrimaryKey
    @NonNull
    public String primaryId = "";
    public int productId;
    public int quantity;
    public boolean customization;
    public ProductDbDto product;

    public int getProductId() { return productId; }
    public int getQuantity() { return quantity; }
    public void setCustomization(boolean customization) { this.customization = customization; }
    public void setPrimaryId() { primaryId = ActivityHolder.toPrimaryId(productId); }
}
