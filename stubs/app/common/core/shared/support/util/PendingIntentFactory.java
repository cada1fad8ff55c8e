package app.common.core.shared.support.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * Stand-in (push-templates): the template's intents, a broadcast to the app carrying the push's extras
 * under the action's identifier (30: the timer notification dismissed).
 */
public final class PendingIntentFactory {
    private PendingIntentFactory() {
    }

    public static PendingIntent getPendingIntent(Context context, int notificationId, Bundle extras, boolean launch,
                                                 int identifier, TemplateRenderer renderer) {
        Intent intent = new Intent("com.clevertap.PT_PUSH_EVENT").setPackage(context.getPackageName())
                .putExtra("pt_identifier", identifier).putExtra("notificationId", notificationId);
        if (extras != null) intent.putExtras(extras);
        return PendingIntent.getBroadcast(context, notificationId * 100 + identifier, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
