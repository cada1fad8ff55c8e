package com.torlevex.api.db.entity.menu;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product's customization as the store prices it (Room table "customization_table"), kept per
 * product key with the product's updatedAt it was fetched for.
 */
@Entity(tableName = "customization_table")
public class CustomizationTable {
    @PrimaryKey
    @NonNull
    public String primaryId = "";
    public float sellingPrice;
    public String updatedAt;
    public Customization customization;
    public int isAddOnAdded;

    public float getSellingPrice() { return sellingPrice; }
    public String getUpdatedAt() { return updatedAt; }
    public Customization getCustomization() { return customization; }
}
