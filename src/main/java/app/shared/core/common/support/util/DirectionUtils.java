package app.shared.core.common.support.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** The location permission: whether it is held, asking for it, and what the answer means. */
public final class DirectionUtils {
    public static final int LOCATION_REQUEST = 1001;

    private DirectionUtils() {
    }

    /** Told whether location may be used: granted (onLocationConnected) or denied (and whether for good). */
    public interface PermissionListener {
        void onLocationConnected(int requestCode);

        void onPermissionResult(int requestCode, boolean permanentlyDenied);
    }

    /** Location may be used and the device has it on (GPS or network provider enabled). */
    public static boolean isGpsEnabled(Activity activity) {
        if (!hasLocationPermission(activity)) return false;
        android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    public static boolean hasLocationPermission(Context context) {
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    /** Held already: the listener hears it at once; else the permission is asked (of the listener's fragment, if it is one). */
    public static void requestLocationPermission(Activity activity, PermissionListener listener) {
        if (hasLocationPermission(activity)) {
            listener.onLocationConnected(LOCATION_REQUEST);
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (listener instanceof Fragment) {
            ((Fragment) listener).requestPermissions(permissions, LOCATION_REQUEST);
        } else {
            activity.requestPermissions(permissions, LOCATION_REQUEST);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionListener listener) {
        if (requestCode != LOCATION_REQUEST || activity == null) return;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                listener.onLocationConnected(requestCode);
                return;
            }
        }
        boolean rationale = permissions.length > 0 && activity.shouldShowRequestPermissionRationale(permissions[0]);
        listener.onPermissionResult(requestCode, !rationale);
    }
}
