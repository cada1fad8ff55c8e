/*
 * Renders CleverTap inbox messages as rows of a RecyclerView, using one of three holder layouts
 * chosen from each message's type. getItemViewType turns the message type into a widget type.
 * onCreateViewHolder inflates the matching binding for that widget type. onBindViewHolder then
 * works out whether the row needs a day header, attaches the click listeners and fills in the
 * views for that holder kind. The public `messages` list is read by every count, type and bind
 * call, so changing or replacing it changes what later calls see.
 */
package app.common.core.shared.support.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.clevertap.android.sdk.inbox.CTInboxMessageContent
import com.google.gson.Gson
import com.pelrolia.sdk.R
import com.torlevex.notificationcenter.enums.AppInboxWidgetType
import com.torlevex.notificationcenter.enums.CTAppInboxWidgetType
import com.torlevex.notificationcenter.utils.stringutil.StringUtil

/**
 * Every dependency is nullable and each null only turns off a feature. A null gson makes every row
 * SIMPLE. A null dateFormatter removes day headers and time labels. A null stringUtil leaves
 * titles uncoloured and hides the call-to-action button. A null messages list shows no rows.
 */
class InboxMessageAdapter(
    private val gson: Gson?,
    private val dateFormatter: InboxDateFormatter?,
    private val stringUtil: StringUtil?,
    var messages: ArrayList<CTInboxMessage>?,
    var listener: InboxActionListener?
) : RecyclerView.Adapter<InboxViewHolder>() {

    /**
     * A null list counts as empty, so the RecyclerView asks for no rows and never reaches the
     * `messages?.get` calls below.
     */
    override fun getItemCount(): Int = messages?.size ?: 0

    /**
     * The result must be one of the widgetType values that onCreateViewHolder switches on, or the
     * row falls to its default layout there.
     */
    override fun getItemViewType(position: Int): Int {
        // Gson writes the type as a quoted JSON string, and stripping every double quote leaves
        // the bare text, so a serialized `"X"` becomes `X`. That bare text is compared against
        // each CTAppInboxWidgetType.type. If gson, the list or the type is null, payload is null
        // and no branch matches.
        val payload = gson?.toJson(messages?.get(position)?.type)?.replace("\"", "")
        // Any text that matches none of the four known types, including null, falls back to the
        // SIMPLE widget type.
        return when (payload) {
            CTAppInboxWidgetType.SIMPLE.type -> AppInboxWidgetType.SIMPLE.widgetType
            CTAppInboxWidgetType.MESSAGE_ICON.type -> AppInboxWidgetType.MESSAGE_ICON.widgetType
            CTAppInboxWidgetType.CAROUSEL.type -> AppInboxWidgetType.CAROUSEL.widgetType
            CTAppInboxWidgetType.CAROUSEL_IMAGE_ONLY.type -> AppInboxWidgetType.CAROUSEL_IMAGE_ONLY.widgetType
            else -> AppInboxWidgetType.SIMPLE.widgetType
        }
    }

    /**
     * Each widget type maps to one binding class and one holder class. onBindViewHolder later
     * tells the rows apart by holder class, not by viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        return when (viewType) {
            // CAROUSEL and SIMPLE share the rich layout. onBindViewHolder reads only the first
            // content entry, so a carousel shows only its first item in this layout.
            AppInboxWidgetType.CAROUSEL.widgetType, AppInboxWidgetType.SIMPLE.widgetType -> {
                RichViewHolder(
                    RowInflateAppInboxRichViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // Image-only carousels get the banner layout, which shows just the header, the
            // read-state icon and one large image.
            AppInboxWidgetType.CAROUSEL_IMAGE_ONLY.widgetType -> {
                RichBannerViewHolder(
                    RowInflateAppInboxRichBannerViewBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            // Message-icon rows use the regular layout. The else branch below also builds this
            // holder, but getItemViewType never returns any value outside the four listed types.
            AppInboxWidgetType.MESSAGE_ICON.widgetType -> {
                MessageIconViewHolder(
                    InboxRegularViewBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    )
                )
            }

            else -> MessageIconViewHolder(
                InboxRegularViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                )
            )
        }
    }

    /**
     * Works out the header text first, then wires the holder and its listeners, and then fills in
     * the layout for whichever holder class this is. A recycled holder keeps its old views, so
     * each branch sets visibility explicitly instead of relying on layout defaults.
     */
    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val message = messages?.get(position)
        val isViewed = message?.isRead
        // Every context lookup in this method goes through the root view of the row.
        val context = holder.itemView.rootView.context
        var showHeader: String? = null
        val messageList = messages
        // The date header is shown only when the day differs from the previous message
        if (messageList != null && dateFormatter != null) {
            // When a formatter is present, the first row always shows a header.
            if (position == 0) {
                showHeader =
                    InboxDateFormatter.formatDate(context, messageList[position].date)
            } else if (position - 1 >= 0) {
                // Headers are compared as formatted strings, so how finely formatDate formats
                // decides the grouping. If rows 3 and 4 both format to the same string, row 4 gets
                // null and shows no header. Only the dateFormatter instance is checked for null;
                // the formatting itself goes through InboxDateFormatter's static calls.
                val currentDate = messageList[position].date
                val previousDate = messages!![position - 1].date
                showHeader = InboxDateFormatter.formatDate(context, currentDate)
                if (showHeader == InboxDateFormatter.formatDate(
                        context,
                        previousDate
                    )
                ) {
                    showHeader = null
                }
            }
        }
        // The message and listener are stored on the holder before the click listeners are built.
        // Those listeners receive the holder and can reach the data bound in this call.
        holder.message = message
        holder.listener = listener
        // Each holder class exposes its own crossIcon. The else arm yields null, so no cross
        // listener is attached for other holder types.
        when (holder) {
            is RichViewHolder -> holder.binding.crossIcon
            is MessageIconViewHolder -> holder.binding.crossIcon
            is RichBannerViewHolder -> holder.binding.crossIcon
            else -> null
        }?.setOnClickListener(CtaClickListener(holder, stringUtil))
        // The whole row gets its own click listener, separate from the one on the cross icon.
        holder.itemView.setOnClickListener(ItemClickListener(holder, stringUtil))
        // With a null message, nothing below runs and the views keep whatever an earlier bind left
        // in them.
        if (message != null) {
            // All drawables and colours below come from the resources of componentProvider's
            // component for the row context, not from the context itself.
            val componentProvider = LocaleProvider.componentProvider
            // Only the first entry of this list is ever read by any branch below.
            val inboxMessageContents: ArrayList<CTInboxMessageContent> = message.inboxMessageContents
            val currentTime: Long = message.date
            val title = message.title
            when (holder) {
                is MessageIconViewHolder -> {
                    holder.binding.apply {
                        // The header text and its divider view share one visibility, so an empty
                        // or null header hides both.
                        val visible =
                            if (StringEmptyChecker.isEmpty(showHeader)) View.GONE else View.VISIBLE
                        header.text = showHeader
                        header.visibility = visible
                        headerView.visibility = visible
                        // A read message shows nc_ic_cross and an unread one shows
                        // nc_unread_inbox. A null isRead counts as unread.
                        val tintImage = if (isViewed ?: false) {
                            ColorCompat.getDrawable(
                                componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                R.drawable.nc_ic_cross
                            )
                        } else {
                            ColorCompat.getDrawable(
                                componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                R.drawable.nc_unread_inbox
                            )
                        }
                        // If the drawable comes back null, the icon keeps the image from its
                        // previous bind.
                        tintImage?.let {
                            crossIcon.setImageDrawable(tintImage)
                        }
                        // This title comes from the message itself. When a content entry exists,
                        // its title overwrites this one a few lines below, so the content title
                        // wins.
                        title?.let {
                            // Text in braces is coloured with nc_coupon_code_color only when
                            // stringUtil is present and finds braces. Otherwise the title is shown
                            // as plain text.
                            if (stringUtil != null && stringUtil.hasBraces(it)) {
                                this.title.text = stringUtil.applyColorToBraces(
                                    ColorCompat.getColor(
                                        componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                        R.color.nc_coupon_code_color
                                    ),
                                    it
                                )
                            } else {
                                this.title.text = it
                            }
                        }
                        // When there is no content entry, the else branch clears the description
                        // and hides the button, icon and small banner. That stops a recycled row
                        // from showing the previous message's content.
                        if (inboxMessageContents.isNotEmpty()) {
                            val inboxMessageContent = inboxMessageContents[0]

                            inboxMessageContent.let { inboxMessageContent ->
                                if (stringUtil != null) {
                                    // This is the same brace-colouring rule as for the message
                                    // title, applied to the first content's title.
                                    if (stringUtil.hasBraces(inboxMessageContent.title)) {
                                        this.title.text = stringUtil.applyColorToBraces(
                                            ColorCompat.getColor(
                                                componentProvider.getComponent(
                                                    holder.itemView.rootView.context
                                                ).resources,
                                                R.color.nc_coupon_code_color
                                            ),
                                            inboxMessageContent.title
                                        )
                                    } else {
                                        this.title.text = inboxMessageContent.title
                                    }
                                } else {
                                    this.title.text = inboxMessageContent.title
                                }
                                val content = inboxMessageContent.message
                                description.text = content
                                val links = inboxMessageContent.links

                                // The button shows only when the content has links and stringUtil
                                // returns non-empty link text. A null stringUtil gives null text,
                                // so the button is hidden.
                                if (links == null) {
                                    ctaButton.visibility = View.GONE
                                } else {
                                    val linkText = stringUtil?.getLinkText(links)
                                    if (StringEmptyChecker.isEmpty(linkText))
                                        ctaButton.visibility = View.GONE
                                    else {
                                        ctaButton.text = linkText
                                        ctaButton.visibility = View.VISIBLE
                                    }
                                }
                                // The icon view is hidden for an empty URL. Otherwise the image
                                // loads into it, with nc_regular_banner_placeholder as the
                                // placeholder drawable.
                                val iconUrl = inboxMessageContent.icon
                                infoIcon.apply {
                                    if (StringEmptyChecker.isEmpty(iconUrl))
                                        infoIcon.visibility = View.GONE
                                    else {
                                        infoIcon.visibility = View.VISIBLE
                                        ImageLoader.load(
                                            this,
                                            holder.itemView.rootView.context,
                                            inboxMessageContent.icon,
                                            ColorCompat.getDrawable(
                                                componentProvider.getComponent(
                                                    holder.itemView.rootView.context
                                                ).resources,
                                                R.drawable.nc_regular_banner_placeholder
                                            )
                                        )
                                    }
                                }
                                // Visibility is toggled on the smallBannerBg container, while the
                                // image itself loads into smallBanner inside it.
                                val mediaUrl = inboxMessageContent.media
                                smallBannerBg.apply {
                                    if (StringEmptyChecker.isEmpty(mediaUrl))
                                        smallBannerBg.visibility = View.GONE
                                    else {
                                        smallBannerBg.visibility = View.VISIBLE
                                        ImageLoader.load(
                                            smallBanner,
                                            holder.itemView.rootView.context,
                                            inboxMessageContent.media,
                                            ColorCompat.getDrawable(
                                                componentProvider.getComponent(
                                                    holder.itemView.rootView.context
                                                ).resources,
                                                R.drawable.nc_regular_banner_placeholder
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            // The title is not reset here, so it keeps the message title set
                            // above, or the previous bind's title when the message has none.
                            description.text = null
                            ctaButton.visibility = View.GONE
                            infoIcon.visibility = View.GONE
                            smallBannerBg.visibility = View.GONE
                        }
                        // Time is formatted from the message date. It is null, which clears the
                        // label, when no dateFormatter was supplied.
                        time.text = dateFormatter?.let {
                            InboxDateFormatter.formatTime(
                                holder.itemView.rootView.context,
                                currentTime
                            )
                        }
                    }
                }

                is RichBannerViewHolder -> {
                    // The banner row sets only the header, the read-state icon and the large
                    // image. It has no title, description, button or time.
                    holder.binding.apply {
                        val visible =
                            if (StringEmptyChecker.isEmpty(showHeader)) View.GONE else View.VISIBLE
                        header.text = showHeader
                        header.visibility = visible
                        headerView.visibility = visible
                        val tintImage = if (isViewed ?: false) {
                            ColorCompat.getDrawable(
                                componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                R.drawable.nc_ic_cross
                            )
                        } else {
                            ColorCompat.getDrawable(
                                componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                R.drawable.nc_unread_inbox
                            )
                        }
                        tintImage?.let {
                            crossIcon.setImageDrawable(tintImage)
                        }
                        // The media URL is passed to ImageLoader without an emptiness check, with
                        // nc_large_banner_placeholder as the placeholder drawable. With no content
                        // entry the large banner is left as it was.
                        if (inboxMessageContents.isNotEmpty()) {
                            val inboxMessageContent =
                                inboxMessageContents[0]
                            inboxMessageContent.let {
                                ImageLoader.load(
                                    largeBanner,
                                    holder.itemView.rootView.context,
                                    inboxMessageContent.media,
                                    ColorCompat.getDrawable(
                                        componentProvider.getComponent(
                                            holder.itemView.rootView.context
                                        ).resources,
                                        R.drawable.nc_large_banner_placeholder
                                    )
                                )
                            }
                        }
                    }
                }

                is RichViewHolder -> {
                    // Fills in the rich row the same way as the message-icon row, except for two
                    // things. The info icon is always hidden, and no views are cleared when the
                    // content list is empty.
                    holder.binding.apply {
                        val visible =
                            if (StringEmptyChecker.isEmpty(showHeader)) View.GONE else View.VISIBLE
                        header.text = showHeader
                        header.visibility = visible
                        headerView.visibility = visible
                        val tintImage = if (isViewed ?: false) {
                            ColorCompat.getDrawable(
                                componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                R.drawable.nc_ic_cross
                            )
                        } else {
                            ColorCompat.getDrawable(
                                componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                R.drawable.nc_unread_inbox
                            )
                        }
                        tintImage?.let {
                            crossIcon.setImageDrawable(tintImage)
                        }
                        // This is the message title, coloured when stringUtil finds braces. A
                        // first content entry below replaces it.
                        title?.let {
                            if (stringUtil != null && stringUtil.hasBraces(it)) {
                                this.title.text = stringUtil.applyColorToBraces(
                                    ColorCompat.getColor(
                                        componentProvider.getComponent(holder.itemView.rootView.context).resources,
                                        R.color.nc_coupon_code_color
                                    ),
                                    it
                                )
                            } else {
                                this.title.text = it
                            }
                        }

                        // Everything inside runs only for a first content entry. Without one, the
                        // description, button and banner keep the values from their last bind.
                        if (inboxMessageContents.isNotEmpty()) {
                            val inboxMessageContent =
                                inboxMessageContents[0]
                            inboxMessageContent.let { inboxMessageContent ->
                                if (stringUtil != null) {
                                    if (stringUtil.hasBraces(inboxMessageContent.title)) {
                                        this.title.text = stringUtil.applyColorToBraces(
                                            ColorCompat.getColor(
                                                componentProvider.getComponent(
                                                    holder.itemView.rootView.context
                                                ).resources,
                                                R.color.nc_coupon_code_color
                                            ),
                                            inboxMessageContent.title
                                        )
                                    } else {
                                        this.title.text = inboxMessageContent.title
                                    }
                                } else {
                                    this.title.text = inboxMessageContent.title
                                }
                                val content = inboxMessageContent.message
                                description.text = content
                                val links = inboxMessageContent.links

                                // Uses the same link rule as the message-icon row: the button is
                                // visible only for non-null links that give non-empty text.
                                if (links == null) {
                                    ctaButton.visibility = View.GONE
                                } else {
                                    val linkText = stringUtil?.getLinkText(links)
                                    if (StringEmptyChecker.isEmpty(linkText))
                                        ctaButton.visibility = View.GONE
                                    else {
                                        ctaButton.text = linkText
                                        ctaButton.visibility = View.VISIBLE
                                    }
                                }
                                // Rich rows never show the small info icon, whatever the content's
                                // icon field holds.
                                infoIcon.visibility = View.GONE
                                val mediaUrl = inboxMessageContent.media
                                // An empty media URL hides the small banner container. Otherwise
                                // the image loads into smallBanner with the regular placeholder.
                                smallBannerBg.apply {
                                    if (StringEmptyChecker.isEmpty(mediaUrl))
                                        smallBannerBg.visibility = View.GONE
                                    else {
                                        smallBannerBg.visibility = View.VISIBLE
                                        ImageLoader.load(
                                            smallBanner,
                                            holder.itemView.rootView.context,
                                            inboxMessageContent.media,
                                            ColorCompat.getDrawable(
                                                componentProvider.getComponent(
                                                    holder.itemView.rootView.context
                                                ).resources,
                                                R.drawable.nc_regular_banner_placeholder
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Same time label as the message-icon row. It is null whenever no
                        // dateFormatter was supplied.
                        time.text = dateFormatter?.let {
                            InboxDateFormatter.formatTime(
                                holder.itemView.rootView.context,
                                currentTime
                            )
                        }
                    }
                }
            }
        }
    }
}
