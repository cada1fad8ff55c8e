package app.common.core.shared.support.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.kfc.bahrain.R;

/** Stand-in (push-templates' content views): a template's RemoteViews with its title. */
public class BaseContentView {
    public final RemoteViews remoteView;

    public BaseContentView(Context context, TemplateRenderer renderer, int layoutId) {
        remoteView = new RemoteViews(context.getPackageName(), layoutId);
        if (renderer.c_3 != null) {
            remoteView.setTextViewText(R.id.title, Html.fromHtml(renderer.c_3, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /** The view's background colour (alpha included, #AARRGGBB); none given keeps the layout's. */
    public void setAlpha(int viewId, String colour) {
        if (colour != null && !colour.isEmpty()) {
            remoteView.setInt(viewId, "setBackgroundColor", Color.parseColor(colour));
        }
    }

    public void setTextColours(String titleColour, String messageColour, String timerColour) {
        setTextColour(R.id.title, titleColour);
        setTextColour(R.id.msg, messageColour);
        setTextColour(R.id.chronometer, timerColour);
    }

    private void setTextColour(int viewId, String colour) {
        if (colour != null && !colour.isEmpty()) {
            remoteView.setTextColor(viewId, Color.parseColor(colour));
        }
    }

    /** The chronometer counts down to timerEnd milliseconds from now. */
    protected void startCountdown(int timerEnd) {
        remoteView.setChronometer(R.id.chronometer, android.os.SystemClock.elapsedRealtime() + timerEnd, null, true);
        remoteView.setChronometerCountDown(R.id.chronometer, true);
    }
}
