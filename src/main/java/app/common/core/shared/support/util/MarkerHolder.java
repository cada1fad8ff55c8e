package app.common.core.shared.support.util;

import com.google.android.gms.maps.model.Marker;

/** A marker drawn on Google's map (the values of MapCameraHelper's marker map). */
public class MarkerHolder {
    public Marker marker;
}
