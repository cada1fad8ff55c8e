/*
 * Logs one analytics event named Customization per call, carrying the user's action and, when one
 * is given, the product's id and name.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.App;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.HashMap;
import java.util.Map;

/** What the user did on a product's customization (Done, Proceed, Don't ask again). */
public final class CustomizationTracker {
    /**
     * Private, so the class is used only through its static method.
     */
    private CustomizationTracker() {
    }

    public static void track(String action, ProductDbDto product) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Action", action);
        // A null product logs the action alone, without PRODUCTID or ProductName.
        if (product != null) {
            properties.put("PRODUCTID", product.getId());
            properties.put("ProductName", product.getName());
        }
        App.analytics.logEvent("Customization", properties);
    }
}
