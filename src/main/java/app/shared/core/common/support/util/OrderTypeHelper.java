package app.shared.core.common.support.util;

import app.common.core.shared.support.util.ServiceModeHelper;

/** The analytics name of an order type. */
public final class OrderTypeHelper {
    private OrderTypeHelper() {
    }

    /** Null names the current service mode. */
    public static String getOrderTypeName(String orderType) {
        String type = orderType != null ? orderType : ServiceModeHelper.getServiceMode();
        return type == null ? "" : type.toLowerCase(java.util.Locale.ROOT);
    }
}
