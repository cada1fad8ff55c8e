package com.torlevex.api.model.dpod;

/** Which price configuration and menu a store uses for an order type. */
public class PriceConfigModel {
    private final String priceConfig;
    private final int menuVersion;

    public PriceConfigModel(String priceConfig, int menuVersion) {
        this.priceConfig = priceConfig;
        this.menuVersion = menuVersion;
    }

    public String getPriceConfig() { return priceConfig; }
    public int getMenuVersion() { return menuVersion; }
}
