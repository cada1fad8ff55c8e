/*
 * Records every marker position it is given and draws the marker on the GoogleMap, or on the
 * AmericanaMap's own view when there is no GoogleMap. zoomToFit then points the camera at the mean
 * of all recorded positions, so the two methods share the markers list.
 */
package app.core.common.shared.support.util;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.gms.map.LatLng;

import java.util.ArrayList;
import java.util.List;

/** The markers put on a map, and the camera framing them. */
public class MarkerManager {
    public final List<LatLng> markers = new ArrayList<>();

    public void addMarker(AmericanaMap map, LatLng position, String title, int iconRes) {
        // The position is recorded before drawing, so zoomToFit counts it on either drawing path.
        markers.add(position);
        if (map.googleMap != null) {
            map.googleMap.addMarker(new MarkerOptions().position(position.toGoogle()).title(title)
                    .icon(BitmapDescriptorFactory.fromResource(iconRes)));
        } else {
            // This path gets only the position and the title, and iconRes is not used here.
            map.view.addMarker(position, title);
        }
    }

    /** Centres the camera between the markers at the given zoom. */
    public void zoomToFit(AmericanaMap map, float zoom) {
        // With no markers there is no mean to take, so the camera is left where it is and the
        // division below never sees a size of zero.
        if (markers.isEmpty()) return;
        double lat = 0, lng = 0;
        for (LatLng m : markers) {
            lat += m.latitude;
            lng += m.longitude;
        }
        // The centre is the plain average of the coordinates. For example, markers at (26.0, 50.5)
        // and (26.2, 50.7) give (26.1, 50.6). The zoom comes from the caller and is not fitted to
        // the spread of the markers.
        LatLng centre = new LatLng(lat / markers.size(), lng / markers.size());
        // The GoogleMap path animates the camera, while the other path moves it through
        // AmericanaMap.moveCamera.
        if (map.googleMap != null) map.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centre.toGoogle(), zoom));
        else map.moveCamera(centre, zoom);
    }
}
