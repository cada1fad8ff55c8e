package com.clevertap.android.sdk.inbox;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for CleverTap's inbox source (its controller is filled from CleverTap's servers, which
 * can't be reached): holds the messages given to it, newest first, and marks them read and deletes
 * them as CleverTapAPI's inbox calls do.
 */
public final class InboxMessageStore {
    private static final InboxMessageStore instance = new InboxMessageStore();
    private final ArrayList<CTInboxMessage> messages = new ArrayList<>();

    private InboxMessageStore() {
    }

    public static InboxMessageStore getInstance() {
        return instance;
    }

    /** A message as CleverTap's servers send it (id, date in seconds, msg: type and content). */
    public synchronized void addMessage(JSONObject message) {
        messages.add(new CTInboxMessage(message));
        messages.sort((a, b) -> Long.compare(b.getDate(), a.getDate()));
    }

    public synchronized ArrayList<CTInboxMessage> getAllInboxMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getInboxMessageCount() {
        return messages.size();
    }

    public synchronized void markReadInboxMessage(String messageId) {
        for (CTInboxMessage message : messages) {
            if (message.getMessageId().equals(messageId)) message.setRead(true);
        }
    }

    public synchronized void deleteInboxMessage(String messageId) {
        Iterator<CTInboxMessage> it = messages.iterator();
        while (it.hasNext()) {
            if (it.next().getMessageId().equals(messageId)) it.remove();
        }
    }
}
