/*
 * Holds a menu price list and a product answer side by side, both fixed at construction, so one
 * reader gets both at once.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;

import java.util.List;

/** A product detail answer zipped with the prices of its menu. */
public class MenuPriceModelListWithProducts {
    private final Result<List<MenuPriceModel>> menuPriceModelListResult;
    /**
     * The wildcard lets any payload type in, so a reader must know the product type and cast to
     * it.
     */
    private final Result<?> productsResult;

    public MenuPriceModelListWithProducts(Result<List<MenuPriceModel>> prices, Result<?> products) {
        this.menuPriceModelListResult = prices;
        this.productsResult = products;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() { return menuPriceModelListResult; }
    public Result<?> getProductsResult() { return productsResult; }
}
