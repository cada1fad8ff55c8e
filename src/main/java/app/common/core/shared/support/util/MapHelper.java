package app.common.core.shared.support.util;

import java.util.Map;

/** Puts a product's and its category's ids into an event's properties. */
public final class MapHelper {
    private MapHelper() {
    }

    public static void putIds(int productId, Map<String, Object> map, String productKey, int categoryId, String categoryKey) {
        map.put(productKey, productId);
        map.put(categoryKey, categoryId);
    }
}
