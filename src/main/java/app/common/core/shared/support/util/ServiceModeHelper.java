package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

/** The service mode the user picked among home's order modes; DELIVERY until one is picked. */
public final class ServiceModeHelper {
    private ServiceModeHelper() {
    }

    public static String getServiceMode() {
        return PrefManager.getInstance().getPreferences().getString("SERVICE_MODE", "DELIVERY");
    }

    public static void setServiceMode(String serviceMode) {
        PrefManager.getInstance().getPreferences().edit().putString("SERVICE_MODE", serviceMode).apply();
    }
}
