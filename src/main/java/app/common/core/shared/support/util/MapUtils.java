package app.common.core.shared.support.util;

import com.sydevan.gms.map.LatLng;

/** Conversions between the app's map types and Google's. */
public final class MapUtils {
    private MapUtils() {
    }

    public static com.google.android.gms.maps.model.LatLng toGoogle(LatLng latLng) {
        return latLng.toGoogle();
    }
}
