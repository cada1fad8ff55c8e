package com.torlevex.api.db.entity.menu;

import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;

import java.util.List;

/** A menu product as the menu API returns it and the menu keeps it, with the fields the code reads. */
public class ProductDbDto {
    private int id;
    private String name;
    private int catId;
    private int typeId;
    private String categoryName;
    private float specialPrice;
    private float originalPrice;
    private float finalPrice;
    private String currency;
    private int limitedOffer;
    private List<ConfigurableProductOption> configurableProductOptions;
    private List<BundleProductOptions> bundleProductOptions;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getCatId() { return catId; }
    public int getTypeId() { return typeId; }
    public String getCategoryName() { return categoryName; }
    public float getSpecialPrice() { return specialPrice; }
    public float getOriginalPrice() { return originalPrice; }
    public float getFinalPrice() { return finalPrice; }
    public String getCurrency() { return currency; }
    public int getLimitedOffer() { return limitedOffer; }
    public List<ConfigurableProductOption> getConfigurableProductOptions() { return configurableProductOptions; }
    public List<BundleProductOptions> getBundleProductOptions() { return bundleProductOptions; }
}
