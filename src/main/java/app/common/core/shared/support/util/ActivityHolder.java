package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;

/** The keys under which the cart and product tables keep a product. */
public final class ActivityHolder extends Repository {
    /** The app's shared objects, for the work that a holder is handed to (DbSyncTask's kind 0). */
    public final AppContainer repository = AppContainer.getInstance();

    /** The key of a product's rows in the cart, product and customization tables. */
    public static String toPrimaryId(int productId) {
        return String.valueOf(productId);
    }

    public static String toProductKey(int productId) {
        return toPrimaryId(productId);
    }

    public static String getProductKey(ProductDbDto product) {
        return toPrimaryId(product.getId());
    }

    // account: the screen the user is on, for the analytics events that name it
    public static String screenName;

    public static void setScreenName(String name) {
        screenName = name;
    }

    // a screen shown, tracked as the screen the user is on
    public static void trackScreen(String name) {
        setScreenName(name);
    }
}
