package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.pushnotification.INotificationRenderer;

import java.util.HashMap;

import app.common.core.shared.support.util.TimerTemplateRenderer;
import app.common.core.shared.support.util.TimerThresholdCondition;
import app.common.core.shared.support.util.TimerValue;
import app.common.core.shared.support.util.TriggerCondition;
import app.common.core.shared.support.util.ValueChecker;

/**
 * Stand-in (push-templates is not served): reads a template push's pt_* keys and renders the one
 * template the app has, the countdown timer (pt_id "pt_timer"), through TimerTemplateRenderer. Field
 * names are the ones the app's template code reads.
 */
public class TemplateRenderer implements INotificationRenderer {
    public final String templateId;
    /** title, subtitle, message */
    public final String c_3, S, e;
    /** small icon's colour, background colour, title/message/timer text colours */
    public final String L, s, g, W, h;
    /** seconds from now to pt_timer_end, and pt_timer_threshold (-1 when absent) */
    public final int x, C;
    public int v;

    public TemplateRenderer(Context context, Bundle extras) {
        templateId = extras.getString("pt_id");
        c_3 = extras.getString("pt_title");
        S = extras.getString("pt_subtitle");
        e = extras.getString("pt_msg");
        L = extras.getString("pt_small_icon_clr");
        s = extras.getString("pt_bg");
        g = extras.getString("pt_title_clr");
        W = extras.getString("pt_msg_clr");
        h = extras.getString("pt_chrono_title_clr");
        int end = toInt(extras.getString("pt_timer_end"));
        x = end == -1 ? -1 : (int) (end - System.currentTimeMillis() / 1000);
        C = toInt(extras.getString("pt_timer_threshold"));
        v = context.getApplicationInfo().icon;
    }

    private static int toInt(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.replace("$D_", ""));
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    @Override
    public Object getCollapseKey(Bundle extras) {
        return extras.get("wzrk_ck");
    }

    @Override
    public String getMessage(Bundle extras) {
        return e;
    }

    @Override
    public String getTitle(Bundle extras, Context context) {
        return c_3;
    }

    /** A timer push needs a title and message, and an end time or a threshold; anything else is not rendered. */
    @Override
    public NotificationCompat.Builder renderNotification(Bundle extras, Context context, NotificationCompat.Builder nb,
                                                        CleverTapInstanceConfig config, int notificationId) {
        if (!"pt_timer".equals(templateId)) return null;
        HashMap<String, ValueChecker<?>> keys = new HashMap<>();
        keys.put("PT_TIMER_THRESHOLD", new TimerValue<>(C));
        keys.put("PT_TIMER_END", new TimerValue<>(x));
        TimerThresholdCondition condition = new TimerThresholdCondition(keys);
        condition.baseCondition = new TriggerCondition(c_3, e);
        if (!condition.isSatisfied()) return null;
        TimerTemplateRenderer timer = new TimerTemplateRenderer(this, extras);
        if (timer.getTimerEndSeconds() == null) return null;
        return timer.buildNotification(context, extras, notificationId, nb);
    }

    @Override
    public void setSmallIcon(int smallIcon, Context context) {
        v = smallIcon;
    }

    @Override
    public String getActionButtonIconKey() {
        return "pt_dismiss_on_click";
    }
}
