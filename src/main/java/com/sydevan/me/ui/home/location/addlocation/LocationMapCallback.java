package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.gms.map.LatLng;

/** Where the camera rests is the point chosen: its address is looked up and the point validated. */
public final class LocationMapCallback implements AmericanaMap.MapCallback {
    private final LocationFragment fragment;

    public LocationMapCallback(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraIdle(LatLng target) {
        if (target == null || fragment.getView() == null) return;
        fragment.selectedLatLng = target;
        fragment.updateSelectedLocation(null);
    }
}
