package common;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.StringUtils;

/** Cart sums and labels the menu shows. */
public final class CartUtils {
    private CartUtils() {
    }

    /** The quantities of the rows added up; 0 for none. */
    public static int getTotalQuantity(List<CartTable> rows) {
        int total = 0;
        if (rows != null) {
            for (CartTable row : rows) total += row.getQuantity();
        }
        return total;
    }

    /** The items dialog's lines: the product with its price, the customization's price when there is one. */
    public static List<String> buildDialogItems(ProductDbDto product, CustomizationTable customization) {
        List<String> items = new ArrayList<>();
        float price = customization != null ? customization.getSellingPrice() : product.getSellingPrice();
        items.add(product.getName() + "  " + StringUtils.formatAmount(price) + " " + CurrencyUtils.getCurrency());
        return items;
    }

    /** The order type of the selected address (delivery types 2 and 3 deliver), or null without one. */
    public static String getOrderType() {
        SavedAddress address = PrefManager.getInstance().getSavedAddress();
        if (address == null) return null;
        return address.getDeliveryType() == 2 || address.getDeliveryType() == 3 ? "DELIVERY" : "PICKUP";
    }
}
