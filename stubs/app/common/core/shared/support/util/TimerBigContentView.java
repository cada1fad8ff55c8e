package app.common.core.shared.support.util;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/** Stand-in (push-templates): the expanded timer view, title, message and countdown. */
public class TimerBigContentView extends BaseContentView {
    public TimerBigContentView(Context context, int timerEnd, TemplateRenderer renderer, int layoutId) {
        super(context, renderer, layoutId);
        startCountdown(timerEnd);
    }
}
