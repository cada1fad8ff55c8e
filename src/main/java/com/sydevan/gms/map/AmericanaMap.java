package com.sydevan.gms.map;

import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

/**
 * The app's map: Google's map where Play services give one (googleMap), else the map view of the
 * device. It moves the camera and tells its listeners when the map is ready, when a move starts and
 * where the camera rests.
 */
public class AmericanaMap {
    /** Google's map, null where Play services are missing (the app then keeps the camera itself). */
    public GoogleMap googleMap;
    public final GoogleMapView view;
    private MapCallback mapCallback;

    public enum CameraMoveReason { GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

    /** What a screen with a map hears from it. */
    public interface MapEventsListener {
        void onMapReady(AmericanaMap map);

        void onCameraMoveStarted(CameraMoveReason reason);
    }

    /** Told where the camera rests after each move. */
    public interface MapCallback {
        void onCameraIdle(LatLng target);
    }

    private AmericanaMap(GoogleMapView view) {
        this.view = view;
    }

    /** Adds a map view under the tag to the container; the listener hears onMapReady once it loads. */
    public static void attach(ViewGroup container, String tag, MapEventsListener listener) {
        GoogleMapView view = new GoogleMapView(container.getContext());
        view.setTag(tag);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AmericanaMap map = new AmericanaMap(view);
        view.getMapAsync(googleMap -> {
            map.googleMap = googleMap;
            listener.onMapReady(map);
        }, () -> listener.onMapReady(map));
        view.setOnMoveStartedListener(() -> listener.onCameraMoveStarted(CameraMoveReason.GESTURE));
        view.setOnCameraIdleListener(() -> {
            if (map.mapCallback != null) map.mapCallback.onCameraIdle(map.getCameraTarget());
        });
    }

    /** Google's map as the app's map (the checkout popup's SupportMapFragment hands it over). */
    public static AmericanaMap of(GoogleMap googleMap) {
        AmericanaMap map = new AmericanaMap(null);
        map.googleMap = googleMap;
        return map;
    }

    public void setMapCallback(MapCallback mapCallback) {
        this.mapCallback = mapCallback;
    }

    public void moveCamera(LatLng latLng, float zoom) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toGoogle(), zoom));
        } else {
            view.moveCamera(latLng, zoom);
        }
    }

    /** Where the camera points. */
    public LatLng getCameraTarget() {
        if (googleMap != null) {
            com.google.android.gms.maps.model.LatLng target = googleMap.getCameraPosition().target;
            return new LatLng(target.latitude, target.longitude);
        }
        return view.getTarget();
    }
}
