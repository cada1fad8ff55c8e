package com.sydevan.gms.map;

/** The app's point on the map (latitude, longitude in degrees), convertible to Google's LatLng. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public com.google.android.gms.maps.model.LatLng toGoogle() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }
}
