package app.common.core.shared.support.util

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.clevertap.android.pushtemplates.TemplateRenderer

/**
 * Base class for notification templates
 * Stores references to {@link TemplateRenderer} class
 */
abstract class BaseNotificationTemplate(val renderer: TemplateRenderer) {

    /**
     * A subclass may return null for either view or either intent. The builder field for that
     * value is then left untouched.
     */
    open fun buildNotification(context: Context, extras: Bundle?, smallIcon: Int, nb: NotificationCompat.Builder): NotificationCompat.Builder {
        val contentView = createContentView(context, renderer)
        val bigContentView = createBigContentView(context, renderer)
        val title = renderer.c_3

        val contentIntent = createContentIntent(context, extras, smallIcon)

        val deleteIntent = createDeleteIntent(context, extras, smallIcon)
        return applyToBuilder(nb, contentView, bigContentView, title, contentIntent, deleteIntent)
    }

    /**
     * Creates a normal (small) RemoteView
     * @param context The Context that will be used to create the RemoteView
     * @param renderer The renderer that will be used to store the parameters associated with the render
     * @return RemoteView
     */
    abstract fun createContentView(context: Context, renderer: TemplateRenderer): RemoteViews?

    /**
     * Creates a "Big" RemoteView
     * @param context The Context that will be used to create the RemoteView
     * @param renderer The renderer that will be used to store the parameters associated with the render
     * @return RemoteView
     */
    abstract fun createBigContentView(context: Context, renderer: TemplateRenderer): RemoteViews?

    /**
     * Creates content intent for normal interaction with the foreground Notification
     * @param context The Context that will be used to create the Intent
     * @param extras The Bundle that will be used to create the Intent's parameters
     * @return Content Intent wrapped into a Pending Intent
     */
    abstract fun createContentIntent(context: Context, extras: Bundle?, smallIcon: Int): PendingIntent?

    /**
     * Creates delete intent that will trigger when user deletes the notification
     * @param context The Context that will be used to create the Intent
     * @param extras The Bundle that will be used to create the Intent's parameters
     * @return Delete Intent wrapped in a PendingIntent
     */
    abstract fun createDeleteIntent(
            context: Context, extras: Bundle?,
            smallIcon: Int
    ): PendingIntent?

    open fun applyToBuilder(nb: NotificationCompat.Builder, contentView: RemoteViews?, bigContentView: RemoteViews?, title: String?, contentIntent: PendingIntent?,
                               deleteIntent: PendingIntent?): NotificationCompat.Builder {
        // The delete intent, icon, vibration and timestamp go on the notification through the
        // builder.
        deleteIntent?.let { nb.setDeleteIntent(it) }
        contentView?.let { nb.setCustomContentView(it) }
        bigContentView?.let { nb.setCustomBigContentView(it) }
        // The subtext is applied only on API 31 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            nb.setSubText(renderer.S)
        }
        nb.setSmallIcon(renderer.v)
        nb.setContentTitle(Html.fromHtml(title))
        contentIntent?.let { nb.setContentIntent(it) }
        // Pattern entries alternate off and on durations, starting with off. A single 0 entry
        // contains no on-time.
        nb.setVibrate(longArrayOf(0L))
        nb.setWhen(System.currentTimeMillis()) // Shows the time as now
        // A malformed colour string makes parseColor throw IllegalArgumentException.
        nb.setColor(Color.parseColor(if (renderer.L != null) renderer.L else "#A6A6A6")) //back ground color for Notification icon
        // With auto-cancel on, tapping the notification dismisses it.
        nb.setAutoCancel(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            nb.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        } else {
            nb.setStyle(null)
        }
        return nb
    }
}
