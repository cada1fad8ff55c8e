package app.shared.common.core.support.components;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.torlevex.notificationcenter.ui.customviews.AppInboxView;

/** kind 0: takes a message out of the inbox view, as a delete at its current row (none if it is gone). */
public final class MessageRemovalTask implements Runnable {
    private final int kind;
    private final Object target;
    private final String messageId;

    public MessageRemovalTask(int kind, Object target, String messageId) {
        this.kind = kind;
        this.target = target;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AppInboxView view = (AppInboxView) target;
            for (int i = 0; i < view.getMessages().size(); i++) {
                CTInboxMessage message = view.getMessages().get(i);
                if (messageId.equals(message.getMessageId())) {
                    view.onMessageDeleted(i, messageId);
                    return;
                }
            }
        }
    }
}
