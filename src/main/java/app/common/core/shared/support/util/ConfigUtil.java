package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The country config's values that the menu reads. */
public final class ConfigUtil {
    private ConfigUtil() {
    }

    public static CountrySpecificValidation getCountryValidation(String country) {
        return PrefManager.getInstance().getCountryValidation(country);
    }

    /** The order mode the user chose (DELIVERY, STORE, DRIVETHRU, CARHOP, DINEIN). */
    public static String getSelectedOrderMode() {
        return ServiceModeHelper.getServiceMode();
    }
}
