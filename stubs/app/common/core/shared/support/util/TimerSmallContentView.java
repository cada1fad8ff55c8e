package app.common.core.shared.support.util;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/** Stand-in (push-templates): the collapsed timer view, title and countdown. */
public class TimerSmallContentView extends BaseContentView {
    public TimerSmallContentView(Context context, int timerEnd, TemplateRenderer renderer, int layoutId) {
        super(context, renderer, layoutId);
        startCountdown(timerEnd);
    }
}
