package app.common.core.shared.support.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether distances and directions from the user's position can be shown. */
public final class DirectionUtils {
    private DirectionUtils() {
    }

    /** True when the activity holds a location permission, so the user's position is known. */
    public static boolean canShowDirection(Activity activity) {
        return activity != null
                && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /** True when location may be used and the device has it on. */
    public static boolean isLocationEnabled(Activity activity) {
        return app.shared.core.common.support.util.DirectionUtils.isGpsEnabled(activity);
    }
}
