package app.core.common.shared.support.util;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.sydevan.gms.map.AmericanaMap;

/**
 * A SupportMapFragment's getMapAsync callback: hands the listener the app's map. Without Google Play
 * services that callback never comes; the app's map (its stand-in view) is then put in the map
 * fragment's view once it is there, and the listener hears of that one.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    private final MapReadyListener listener;

    public MapReadyCallback(MapReadyListener listener) {
        this.listener = listener;
        if (listener instanceof Fragment && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(((Fragment) listener).requireContext()) != ConnectionResult.SUCCESS) {
            Fragment host = (Fragment) listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!host.isAdded()) return;
                for (Fragment child : host.getChildFragmentManager().getFragments()) {
                    if (child instanceof SupportMapFragment && child.getView() instanceof ViewGroup) {
                        AmericanaMap.attach((ViewGroup) child.getView(), "checkout_map", new AmericanaMap.MapEventsListener() {
                            @Override
                            public void onMapReady(AmericanaMap map) {
                                listener.onMapReady(map);
                            }

                            @Override
                            public void onCameraMoveStarted(AmericanaMap.CameraMoveReason reason) {
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        listener.onMapReady(AmericanaMap.of(googleMap));
    }
}
