/*
 * Passes the push's wzrk_acts JSON array to the renderer's setActionButtons; missing or malformed
 * JSON returns the builder unchanged.
 */
package app.common.core.shared.support.util;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in (push-templates' action-button builder): the push's buttons (wzrk_acts) through CleverTap. */
public class v4 {
    private final TemplateRenderer renderer;

    public v4(TemplateRenderer renderer) {
        this.renderer = renderer;
    }

    public NotificationCompat.Builder addActionButtons(Context context, Bundle extras, int notificationId,
                                                       NotificationCompat.Builder nb, boolean fromTemplate) {
        String actions = extras == null ? null : extras.getString("wzrk_acts");
        if (actions == null) return nb;
        try {
            return renderer.setActionButtons(context, extras, notificationId, nb, new JSONArray(actions));
        } catch (JSONException e) {
            return nb;
        }
    }
}
