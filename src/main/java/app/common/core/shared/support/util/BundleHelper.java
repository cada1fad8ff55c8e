package app.common.core.shared.support.util;

import android.os.Bundle;

/** Builds an event bundle of two string parameters. */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle create(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
