package com.sydevan.gms.map;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * STAND-IN for Google's MapView (play-services-maps). The real view draws and moves its map
 * through Google Play services, which these machines lack (its getMapAsync never calls back).
 * This view keeps the camera (target and zoom) itself: getMapAsync reports a map without Google's
 * GoogleMap, keeps the markers put on it, and each camera move tells the move-started and camera-idle listeners, as the real
 * map does once its camera rests.
 */
public class GoogleMapView extends FrameLayout {
    private LatLng target;
    private float zoom;
    private Runnable onMoveStarted;
    private Runnable onCameraIdle;

    public GoogleMapView(Context context) {
        super(context);
    }

    /** Without Play services no GoogleMap is made: withoutGoogleMap runs once the view is laid out. */
    public void getMapAsync(OnMapReadyCallback callback, Runnable withoutGoogleMap) {
        post(withoutGoogleMap);
    }

    public void setOnMoveStartedListener(Runnable listener) {
        onMoveStarted = listener;
    }

    public void setOnCameraIdleListener(Runnable listener) {
        onCameraIdle = listener;
    }

    public void moveCamera(LatLng latLng, float zoom) {
        if (onMoveStarted != null) onMoveStarted.run();
        this.target = latLng;
        this.zoom = zoom;
        if (onCameraIdle != null) post(onCameraIdle);
    }

    /** A marker: its position and title. */
    public static final class Marker {
        public final LatLng position;
        public final String title;

        Marker(LatLng position, String title) {
            this.position = position;
            this.title = title;
        }
    }

    private final java.util.List<Marker> markers = new java.util.ArrayList<>();

    public void addMarker(LatLng position, String title) {
        markers.add(new Marker(position, title));
    }

    public java.util.List<Marker> getMarkers() {
        return markers;
    }

    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
