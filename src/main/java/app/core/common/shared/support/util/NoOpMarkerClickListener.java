package app.core.common.shared.support.util;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Marker taps do nothing (the map is a still preview): the tap is consumed. */
public final class NoOpMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
