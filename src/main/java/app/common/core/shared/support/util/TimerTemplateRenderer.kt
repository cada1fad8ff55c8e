/*
 * Builds a CleverTap push notification with a countdown timer. timerEndSeconds picks the timer
 * value from the renderer and returns null below a threshold of 10. The collapsed and expanded
 * content views both return null in that case. buildNotification adds action buttons to the
 * builder made by the base class. No content intent is created; the delete intent comes from
 * PendingIntentFactory.
 */
package app.common.core.shared.support.util

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

import com.clevertap.android.pushtemplates.TemplateRenderer
import com.kfc.bahrain.R

class TimerTemplateRenderer(
    renderer: TemplateRenderer, bundle: Bundle?
) : BaseNotificationTemplate(renderer) {
    /**
     * Used by buildNotification to add the action buttons.
     */
    @JvmField
    val buttonBuilder: v4 = v4(renderer)

    override fun createContentView(context: Context, renderer: TemplateRenderer): RemoteViews? {
        // Without a valid timer value, no collapsed view is made.
        val timerEndSeconds = timerEndSeconds ?: return null
        val collapsedContentView =
            TimerSmallContentView(context, timerEndSeconds, renderer, R.layout.timer_collapsed)
        return collapsedContentView.remoteView
    }

    override fun createBigContentView(context: Context, renderer: TemplateRenderer): RemoteViews? {
        val timerEndSeconds = timerEndSeconds ?: return null
        val expandedView: BaseContentView =
            TimerBigContentView(context, timerEndSeconds, renderer, R.layout.timer)
        with (expandedView) {
            setAlpha(R.id.content_view_big, renderer.s)
            val message = renderer.e
            // A null or empty message leaves the layout's own msg text; any other message is
            // parsed as HTML.
            if (!message.isNullOrEmpty()) {
                remoteView.setTextViewText(R.id.msg, Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
            }
            setTextColours(renderer.g, renderer.W, renderer.h)
        }
        return expandedView.remoteView
    }

    val timerEndSeconds: Int?
        get() {
            // renderer.x is used when it is not -1 and is at least 10, otherwise renderer.C when
            // that is at least 10. Either is turned into value * 1000 + 1000, for example 30 to
            // 31000. When neither qualifies, a message is logged and null is returned.
            val timerEnd = renderer.x
            return when {
                timerEnd != -1 && timerEnd >= 10 -> timerEnd * 1000 + 1000
                renderer.C >= 10 -> renderer.C * 1000 + 1000

                else -> {
                    com.clevertap.android.pushtemplates.a.a(
                        "Not rendering notification Timer End value lesser than threshold (10 seconds) from current time: pt_timer_end"
                    )
                    null
                }
            }
        }

    override fun buildNotification(
        context: Context, bundle: Bundle?, id: Int,
        nb: NotificationCompat.Builder
    ): NotificationCompat.Builder {
        // The base builder is made first, so the buttons are added on top of it.
        val builder = super.buildNotification(context, bundle, id, nb)
        buttonBuilder.addActionButtons(context, bundle, id, builder, false)
        return builder
    }

    override fun createContentIntent(
        context: Context,
        bundle: Bundle?, id: Int
    ): PendingIntent? {
        // This template supplies no content intent.
        return null
    }

    override fun createDeleteIntent(
        context: Context,
        bundle: Bundle?, id: Int
    ): PendingIntent? {
        // The delete intent is built from the notification id, the bundle and the renderer.
        return PendingIntentFactory.getPendingIntent(
            context,
            id,
            bundle,
            true,
            30,
            renderer
        )
    }
}
