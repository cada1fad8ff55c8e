/*
 * Copies a CleverTap display unit once into fields that never change, for display. A missing
 * content list or missing custom extras leaves the matching fields null and the duration 0.
 */
package com.sydevan.me.nativedisplay;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent;

import java.util.Map;

/**
 * A CleverTap native-display message shown on Home: the display unit's first content (title,
 * message, link) and its custom key-values "image" (a path under the image base URL), "position"
 * ("top" or "bottom") and "duration" (seconds shown).
 */
public class CTNativeDisplayMessage {
    private final String unitId;
    private final String title;
    private final String message;
    private final String actionUrl;
    private final String imageUrl;
    private final String position;
    private final long duration;

    public CTNativeDisplayMessage(CleverTapDisplayUnit unit) {
        // Only the first content is used; a null or empty list leaves the title, message and
        // action link null.
        CleverTapDisplayUnitContent content = unit.getContents() == null || unit.getContents().isEmpty() ? null : unit.getContents().get(0);
        Map<String, String> extras = unit.getCustomExtras();
        unitId = unit.getUnitID();
        title = content == null ? null : content.getTitle();
        message = content == null ? null : content.getMessage();
        actionUrl = content == null ? null : content.getActionUrl();
        // Kept exactly as sent; no base URL is added here.
        imageUrl = extras == null ? null : extras.get("image");
        position = extras == null ? null : extras.get("position");
        long seconds;
        try {
            // A missing, blank or non-numeric duration becomes 0; " 8 " is trimmed to 8, and "-3"
            // is kept as -3.
            seconds = extras == null || extras.get("duration") == null ? 0L : Long.parseLong(extras.get("duration").trim());
        } catch (NumberFormatException e) {
            seconds = 0L;
        }
        duration = seconds;
    }

    public String getUnitId() { return unitId; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getActionUrl() { return actionUrl; }
    public String getImageUrl() { return imageUrl; }
    public String getPosition() { return position; }
    public long getDuration() { return duration; }
}
