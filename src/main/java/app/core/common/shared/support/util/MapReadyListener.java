package app.core.common.shared.support.util;

import com.sydevan.gms.map.AmericanaMap;

/** Told when a screen's map is ready. */
public interface MapReadyListener {
    void onMapReady(AmericanaMap map);
}
