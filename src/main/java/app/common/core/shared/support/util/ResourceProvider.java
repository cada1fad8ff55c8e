/*
 * Process-wide singleton that resolves string resources through the application context.
 */
package app.common.core.shared.support.util;

import android.content.Context;

/** The app's strings, read through one provider. */
public final class ResourceProvider {
    private static ResourceProvider instance;
    private final Context context;

    private ResourceProvider(Context context) {
        // The singleton holds the application context, not the caller's, so it never retains an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ResourceProvider getInstance(Context context) {
        if (instance == null) instance = new ResourceProvider(context);
        return instance;
    }

    public String getString(int id) {
        return context.getString(id);
    }
}
