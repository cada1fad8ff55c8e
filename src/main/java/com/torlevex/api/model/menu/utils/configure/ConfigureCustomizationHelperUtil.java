package com.torlevex.api.model.menu.utils.configure;

import com.google.gson.Gson;
import com.torlevex.api.db.entity.menu.Customization;

/** Compares the choices of configurable products. */
public class ConfigureCustomizationHelperUtil {
    /** True when both customizations hold the same choices (none on either side counts as equal). */
    public static boolean checkConfigureProductCustomization(Customization first, Customization second) {
        Gson gson = new Gson();
        return gson.toJson(first).equals(gson.toJson(second));
    }
}
