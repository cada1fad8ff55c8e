/*
 * Callbacks the inbox view makes to its screen: action taps with their scheme, read and delete of
 * one message by id, clear-all with the message list, and the back tap.
 */
package app.shared.common.core.support.components;

import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;

/** What the inbox view reports to its screen. */
public interface InboxPresenter {
    void onActionClick(String scheme);

    void onMessageRead(String messageId);

    void onMessageDeleted(String messageId);

    void onAllMessagesCleared(ArrayList<CTInboxMessage> messages);

    void onBackClicked();
}
