/*
 * Translates the integer camera-move reasons from Google Maps into the map wrapper's
 * CameraMoveReason and passes each one to the location screen.
 */
package app.shared.core.common.support.util;

import com.google.android.gms.maps.GoogleMap;
import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Google's camera-move start, told to the location screen with its reason. */
public final class MapMoveListener implements GoogleMap.OnCameraMoveStartedListener {
    private final LocationFragment fragment;

    public MapMoveListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Gesture and API animation map one to one. Every other code, REASON_DEVELOPER_ANIMATION
        // included, becomes DEVELOPER_ANIMATION.
        fragment.onCameraMoveStarted(reason == REASON_GESTURE ? AmericanaMap.CameraMoveReason.GESTURE
                : reason == REASON_API_ANIMATION ? AmericanaMap.CameraMoveReason.API_ANIMATION
                : AmericanaMap.CameraMoveReason.DEVELOPER_ANIMATION);
    }
}
