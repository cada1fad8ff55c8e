package com.sydevan.me.util.treasure_data;

import com.sydevan.me.App;

import java.util.HashMap;
import java.util.Map;

/** Sends an event to the analytics journey (App.analytics), tagged with its screen and kind. */
public final class TreasureDataManager {
    private TreasureDataManager() {
    }

    public static void logEvent(int kind, String name, String screen, Map<String, ?> params) {
        Map<String, Object> properties = new HashMap<>(params);
        properties.put("screen", screen);
        properties.put("event_kind", kind);
        App.analytics.logEvent(name, properties);
    }
}
