package com.torlevex.qr.model;

/** What a scanned store QR code names, with the fields the code reads. */
public class DeepLinkPickupData {
    private String category;
    private String countryName;
    private String storeId;
    private String productId;
    private String couponCode;

    /** A link's store and product (brandapp://addToCart). */
    public DeepLinkPickupData(String storeId, String productId) {
        this.storeId = storeId;
        this.productId = productId;
    }

    public String getCategory() { return category; }
    public String getCountryName() { return countryName; }
    public String getStoreId() { return storeId; }
    public String getProductId() { return productId; }
    public String getCouponCode() { return couponCode; }
}
