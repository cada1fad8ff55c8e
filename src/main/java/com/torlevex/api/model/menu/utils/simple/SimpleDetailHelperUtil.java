package com.torlevex.api.model.menu.utils.simple;

import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/** The default choices of a simple product and their price, made ready for the cart. */
public class SimpleDetailHelperUtil {
    private Customization customization;
    private float sellingPrice;

    public void createRequireData(ProductDbDto product) {
        customization = Customization.of(product);
        sellingPrice = product.getSpecialPrice() > 0 ? product.getSpecialPrice() : product.getOriginalPrice();
    }

    public Customization getCustomization() { return customization; }
    public float getSellingPrice() { return sellingPrice; }
}
