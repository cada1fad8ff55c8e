package com.torlevex.api.model.menu.utils.simple;

import com.torlevex.api.db.entity.menu.ProductDbDto;

/** Checks the choices of simple products. */
public class SimpleCustomizationHelperUtil {
    private static final SimpleCustomizationHelperUtil INSTANCE = new SimpleCustomizationHelperUtil();

    public static SimpleCustomizationHelperUtil getInstance() {
        return INSTANCE;
    }

    /** True when the product's default choices have been made ready. */
    public boolean checkProduct(ProductDbDto product, SimpleDetailHelperUtil detail) {
        return detail.getCustomization() != null;
    }
}
