/*
 * Builds the attribute map of limited-offer events from a fixed brand value and the stored country
 * and language.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

import java.util.HashMap;

/** The brand, country and language that every limited-offer event carries. */
public final class BrandHelper {
    private BrandHelper() {
    }

    public static HashMap<String, Object> getBrandAttributes() {
        // A new map is made on each call, so a caller may add its own keys.
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("Brand", "the brand");
        attributes.put("Country", PrefManager.getCountry());
        attributes.put("Language", PrefManager.getLanguage());
        return attributes;
    }
}
