package app.common.core.shared.support.util;

/** What an inbox row reports: a link opened, a message read (and maybe removed), a message deleted. */
public interface InboxActionListener {
    void onActionClicked(String scheme, String messageId);

    void onMessageRemoved(String messageId, boolean shouldDelayRemoval);

    void onMessageDeleted(int position, String messageId);
}
