/*
 * Shows an inbox of messages as a scrolling list inside a frame, with a toolbar whose action
 * button clears every message and whose back button defers to a presenter. The constructor
 * inflates one layout, checks that each required child view exists, wraps them in binding objects
 * and connects an adapter to the messages list. Callers fill the list through setMessages, and the
 * InboxActionListener overrides, which the adapter is given this view for, forward events to the
 * optional listener. Each change to the list is followed by an adapter refresh and
 * updateEmptyState, which swaps the clear button for the empty-state view when nothing is left.
 */
package com.torlevex.notificationcenter.ui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.google.gson.Gson
import com.pelrolia.sdk.R
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.notificationcenter.utils.stringutil.StringUtil
import app.shared.common.core.support.components.AppInboxBinding
import app.shared.common.core.support.components.EmptyStateBinding
import app.common.core.shared.support.util.InboxActionListener
import app.common.core.shared.support.util.InboxDateFormatter
import app.common.core.shared.support.util.InboxMessageAdapter
import app.shared.common.core.support.components.InboxPresenter
import app.shared.common.core.support.components.MessageRemovalTask
import app.shared.common.core.support.components.ToolbarBinding

class AppInboxView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs), View.OnClickListener, InboxActionListener
{
    // Created on the first non-delayed removal and reused afterwards, so every removal task posts
    // to the main looper.
    private var handler: Handler? = null
    var listener: InboxPresenter? = null
    private val dateFormat = InboxDateFormatter()
    // Backing list for the adapter; it is only changed in place and never reassigned, so the
    // object handed to the adapter at construction stays the one being updated.
    val messages = ArrayList<CTInboxMessage>()
    private var adapter: InboxMessageAdapter? = null
    private var binding: AppInboxBinding? = null
    private val stringUtil = StringUtil()
    private val gson = Gson()
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so it can be added below as the single child of this frame.
        val rootView = inflater.inflate(R.layout.app_inbox_view, null, false)

        // Bind the inflated layout; every child view looked up here is required
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_app_inbox)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rv_app_inbox))
        // Each lookup throws NullPointerException naming the missing id's resource, so a layout
        // that drops one of these views fails at construction rather than later.
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_app_inbox)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar_app_inbox))
        val toolbar = toolbarView as Toolbar
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, com.kfc.bahrain.R.id.iv_back)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(com.kfc.bahrain.R.id.iv_back))
        val ctaButton = ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, R.id.tv_cta_action)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.tv_cta_action))
        // The result is discarded; this lookup only asserts that the title view exists.
        ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, com.kfc.bahrain.R.id.tv_toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(com.kfc.bahrain.R.id.tv_toolbar_title))
        val toolbarBinding = ToolbarBinding(toolbar, backButton, ctaButton)
        val emptyView = ViewBindings.findChildViewById<View>(rootView, R.id.view_empty_noti)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_empty_noti))
        val emptyLayout = emptyView as ConstraintLayout
        // These three lookups only assert that the empty-state children exist; their results are
        // not kept.
        ViewBindings.findChildViewById<AppCompatImageView>(emptyView, R.id.iv_error_image)
            ?: throw NullPointerException("Missing required view with ID: " + emptyView.resources.getResourceName(R.id.iv_error_image))
        ViewBindings.findChildViewById<AppCompatTextView>(emptyView, R.id.tv_empty_error_desc)
            ?: throw NullPointerException("Missing required view with ID: " + emptyView.resources.getResourceName(R.id.tv_empty_error_desc))
        ViewBindings.findChildViewById<AppCompatTextView>(emptyView, R.id.tv_empty_header)
            ?: throw NullPointerException("Missing required view with ID: " + emptyView.resources.getResourceName(R.id.tv_empty_header))
        val emptyBinding = EmptyStateBinding(emptyLayout, emptyLayout)
        val rootLayout = rootView as ConstraintLayout
        binding = AppInboxBinding(rootLayout, recyclerView, toolbarBinding, emptyBinding)
        // Attaches the inflated layout as this frame's content; the bindings built above refer to
        // views inside it.
        addView(rootLayout)

        // Set up event listeners
        binding?.toolbarBinding?.ctaButton?.setOnClickListener(this)
        binding?.toolbarBinding?.backButton?.setOnClickListener(this)
        // Set up RecyclerView
        binding?.recyclerView?.layoutManager = LinearLayoutManager(binding?.root?.context)

        val isArabic = PrefManager.getLanguage().equals("Ar", ignoreCase = true)
        // The adapter gets this view as its action listener, so its callbacks arrive at the
        // overrides below.
        adapter = InboxMessageAdapter(gson, dateFormat, stringUtil, messages, this)
        binding?.recyclerView?.adapter = adapter
    }

    // Only the scheme reaches the presenter; nothing happens when no listener is set.
    override fun onActionClicked(scheme: String?,messageId: String) {
        listener?.onActionClick(scheme)
    }

    // The message is reported read at once; when shouldDelayRemoval is false, a MessageRemovalTask
    // for it is also queued on the main thread to run 800 ms later, and when it is true nothing is
    // scheduled here.
    override fun onMessageRemoved(messageId: String,shouldDelayRemoval: Boolean) {
        listener?.onMessageRead(messageId)
        if(!shouldDelayRemoval) {
            if (handler == null) handler = Handler(Looper.getMainLooper())
            handler?.postDelayed(MessageRemovalTask(0, this, messageId), 800)
        }
    }

    // Removes by position before refreshing, so position must index the current list or removeAt
    // throws IndexOutOfBoundsException; the presenter is told after the list changed, then the
    // empty state is recomputed. Example: with 3 messages, position 2 removes the last one and
    // leaves 2.
    override fun onMessageDeleted(position: Int,messageId: String) {
        messages.removeAt(position)
        adapter?.notifyDataSetChanged()
        listener?.onMessageDeleted(messageId)
        updateEmptyState()
    }

    // Keeps the clear button and the empty-state view mutually exclusive: with 0 messages the
    // button is GONE and the empty view VISIBLE, otherwise the reverse.
    private fun updateEmptyState() {
        val isEmpty = messages.isEmpty()
        binding?.toolbarBinding?.ctaButton?.visibility = if (isEmpty) GONE else VISIBLE
        binding?.emptyBinding?.emptyView?.visibility = if (isEmpty) VISIBLE else GONE
    }


    // notify: the inbox screen hands over the messages it read
    fun setMessages(list: List<CTInboxMessage>) {
        // Replaces the whole content, so passing an empty list shows the empty state; duplicates
        // are kept as given.
        messages.clear()
        messages.addAll(list)
        adapter?.notifyDataSetChanged()
        updateEmptyState()
    }

    fun getDeleteMessageBeforeDays(): Long? = InboxDateFormatter.getDeleteMessageBeforeDays()

    // Dispatches on view id, so only the clear and back buttons registered in init act; any other
    // view or a null view is ignored.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cta_action -> {
                // The presenter is called before clear(), so during the call the list still holds
                // every message.
                listener?.onAllMessagesCleared(messages)
                messages.clear()
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            com.kfc.bahrain.R.id.iv_back -> listener?.onBackClicked()
        }
    }
}
