package app.common.core.shared.support.util;

import android.view.View;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;
import com.torlevex.notificationcenter.utils.stringutil.StringUtil;

import org.json.JSONArray;

/**
 * A tapped row opens its message: the message is read (and stays), and its link (the first content's
 * first link, else its action URL) goes to the listener.
 */
public class ItemClickListener implements View.OnClickListener {
    private final InboxViewHolder holder;
    private final StringUtil stringUtil;

    public ItemClickListener(InboxViewHolder holder, StringUtil stringUtil) {
        this.holder = holder;
        this.stringUtil = stringUtil;
    }

    @Override
    public void onClick(View v) {
        CTInboxMessage message = holder.message;
        if (message == null || holder.listener == null) return;
        holder.listener.onMessageRemoved(message.getMessageId(), true);
        String link = null;
        if (!message.getInboxMessageContents().isEmpty()) {
            CTInboxMessageContent content = message.getInboxMessageContents().get(0);
            JSONArray links = content.getLinks();
            link = links != null && links.length() > 0 ? content.getLinkUrl(links.optJSONObject(0)) : content.getActionUrl();
        }
        holder.listener.onActionClicked(link, message.getMessageId());
    }
}
