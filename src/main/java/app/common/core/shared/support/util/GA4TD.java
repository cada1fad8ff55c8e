package app.common.core.shared.support.util;

import com.sydevan.me.util.treasure_data.TreasureDataManager;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** The GA4-style items and clicks that go to Treasure Data. */
public final class GA4TD {
    /** The item lists already sent, each sent once per process. */
    public static Set<String> trackedListNames = new HashSet<>();

    private GA4TD() {
    }

    /** An item: its id, name, category, quantity, position and price (the customization's, when there is one). */
    public static HashMap<String, Object> buildItemDetails(ProductDbDto product, Customization customization, int quantity, int index) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("item_id", String.valueOf(product.getId()));
        item.put("item_name", product.getName());
        item.put("item_category", String.valueOf(product.getCatId()));
        item.put("quantity", quantity);
        item.put("index", index);
        item.put("price", customization != null ? customization.getCustomizationUiDtoV1().getSellingPrice() : product.getFinalPrice());
        return item;
    }

    /** The given order type in lower case, or the selected one when none is given. */
    public static String getOrderType(String orderType) {
        return (orderType != null ? orderType : ConfigUtil.getSelectedOrderMode()).toLowerCase(java.util.Locale.ROOT);
    }

    public static void trackClick(String element, String text, String section, String itemId, int position, String screen, String orderType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("click_element", element);
        params.put("click_text", text);
        params.put("section", section);
        params.put("item_id", itemId);
        params.put("position", position);
        params.put("order_type", getOrderType(orderType));
        TreasureDataManager.logEvent(1, "click", screen, params);
    }
}
