/*
 * Logs one rider-tracking event through App.analytics under the given name, with a copy of the
 * caller's fields, the fixed event keys, an optional extra pair and, when there is an order, its
 * ID and type.
 */
package app.common.core.shared.support.util;

import android.os.Bundle;

import com.sydevan.me.App;
import com.torlevex.api.model.checkoutapi.OrderInfo;

/** Rider-tracking analytics: the user's fields with the screen's event and the order. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void sendRiderTracking(Bundle analyticsData, String name, String category, String screen, String action,
                                         OrderInfo orderInfo, String label, String value, String extraLabel, String extraValue) {
        Bundle bundle = new Bundle(analyticsData);
        bundle.putString("EventCategory", category);
        bundle.putString("ScreenName", screen);
        bundle.putString("EventAction", action);
        bundle.putString("EventLabel", label);
        bundle.putString("EventValue", value);
        // The extra pair is put after the fixed keys, so an extra label equal to one of them
        // replaces its value; a null label skips the pair.
        if (extraLabel != null) bundle.putString(extraLabel, extraValue);
        if (orderInfo != null) {
            bundle.putString("OrderID", orderInfo.getOrderId());
            bundle.putString("OrderType", orderInfo.getOrderType());
        }
        App.analytics.logEvent(bundle, name);
    }
}
