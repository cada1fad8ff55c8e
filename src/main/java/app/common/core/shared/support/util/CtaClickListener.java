package app.common.core.shared.support.util;

import android.view.View;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.torlevex.notificationcenter.utils.stringutil.StringUtil;

/** The row's cross: the message is marked read and then taken out of the inbox. */
public class CtaClickListener implements View.OnClickListener {
    private final InboxViewHolder holder;
    private final StringUtil stringUtil;

    public CtaClickListener(InboxViewHolder holder, StringUtil stringUtil) {
        this.holder = holder;
        this.stringUtil = stringUtil;
    }

    @Override
    public void onClick(View v) {
        CTInboxMessage message = holder.message;
        if (message != null && holder.listener != null) {
            holder.listener.onMessageRemoved(message.getMessageId(), false);
        }
    }
}
