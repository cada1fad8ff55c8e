/*
 * Builds analytics Bundles from string pairs; the four-argument form reuses the two-argument one
 * and then adds the second pair.
 */
package app.common.core.shared.support.util;

import android.os.Bundle;

/** Builds an analytics event's parameters from key-value pairs. */
public class EventBundleFactory {
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle create(String key1, String value1, String key2, String value2) {
        Bundle bundle = create(key1, value1);
        // A second key equal to the first overwrites the first value.
        bundle.putString(key2, value2);
        return bundle;
    }
}
