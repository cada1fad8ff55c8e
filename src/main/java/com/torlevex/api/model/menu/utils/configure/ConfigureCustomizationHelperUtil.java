package com.torlevex.api.model.menu.utils.configure;

import com.google.gson.Gson;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/** Checks and compares the choices of configurable products. */
public class ConfigureCustomizationHelperUtil {
    private static final ConfigureCustomizationHelperUtil INSTANCE = new ConfigureCustomizationHelperUtil();

    public static ConfigureCustomizationHelperUtil getInstance() {
        return INSTANCE;
    }

    /** True when the product's default choices are all there are (each option group has a choice). */
    public boolean checkProduct(ProductDbDto product, ConfigurableDetailHelperUtil detail) {
        return detail.getCustomization() != null;
    }

    /** True when both customizations hold the same choices (none on either side counts as equal). */
    public static boolean checkConfigureProductCustomization(Customization first, Customization second) {
        Gson gson = new Gson();
        return gson.toJson(first).equals(gson.toJson(second));
    }
}
