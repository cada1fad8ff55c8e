/*
 * Model of one menu product as parsed from JSON: ids and keys, names and images, prices, a
 * quantity, service and day-slot availability, and the configurable and bundle option lists.
 * DbConverters also stores it whole as JSON inside ProductTable, and Customization.of builds a
 * default customization from its special or original price. After parsing, only sellingPrice,
 * finalPrice and the service-mode list can be changed.
 */
package com.torlevex.api.db.entity.menu;

import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;

import java.util.List;

/** A menu product as the menu API returns it and the menu keeps it, with the fields the code reads. */
public class ProductDbDto {
    private int id;
    private String name;
    private int catId;
    private String typeId;
    private String originalProductTypeId;
    private int sdmId;
    private String image;
    private String imageThumbnail;
    private String langMenuIdCatId;
    private String menuKey;
    /**
     * Kept as a string; CustomizationTable stores an updatedAt string alongside each cached
     * customization.
     */
    private String updatedAt;
    private float sellingPrice;
    private float specialOriginalPrice;
    private int qty;
    private List<String> services;
    /**
     * Null when the JSON has no such object; AvailableDaySlot.isDaySlotsNull covers an object that
     * is present but has no list.
     */
    private AvailableDaySlot availableDaySlot;
    /**
     * Marked transient, so Gson neither reads nor writes it: it is null after parsing, is set only
     * through setmServiceModeList, and is lost when DbConverters stores the product as JSON.
     */
    private transient List<String> mServiceModeList;
    private String categoryName;
    /**
     * Customization.of uses this when it is above 0 and originalPrice otherwise: 0 with an
     * original of 2.0 gives 2.0.
     */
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
    public String getTypeId() { return typeId; }
    public String getOriginalProductTypeId() { return originalProductTypeId; }
    public int getSdmId() { return sdmId; }
    public String getImage() { return image; }
    public String getImageThumbnail() { return imageThumbnail; }
    public String getLangMenuIdCatId() { return langMenuIdCatId; }
    public String getMenuKey() { return menuKey; }
    public String getUpdatedAt() { return updatedAt; }
    public float getSellingPrice() { return sellingPrice; }
    public void setSellingPrice(float sellingPrice) { this.sellingPrice = sellingPrice; }
    public void setFinalPrice(float finalPrice) { this.finalPrice = finalPrice; }
    public float getSpecialOriginalPrice() { return specialOriginalPrice; }
    public int getQty() { return qty; }
    public List<String> getServices() { return services; }
    public AvailableDaySlot getAvailableDaySlot() { return availableDaySlot; }
    public List<String> getmServiceModeList() { return mServiceModeList; }
    public void setmServiceModeList(List<String> serviceModes) { this.mServiceModeList = serviceModes; }
    public String getCategoryName() { return categoryName; }
    public float getSpecialPrice() { return specialPrice; }
    public float getOriginalPrice() { return originalPrice; }
    public float getFinalPrice() { return finalPrice; }
    public String getCurrency() { return currency; }
    public int getLimitedOffer() { return limitedOffer; }
    public List<ConfigurableProductOption> getConfigurableProductOptions() { return configurableProductOptions; }
    public List<BundleProductOptions> getBundleProductOptions() { return bundleProductOptions; }
}
