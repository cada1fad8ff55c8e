/*
 * Inflates fragment_inbox, registers itself as AppInboxView's presenter and gives the view the
 * store's messages once the view exists. The view's callbacks go straight to the singleton store:
 * read and delete by id, and clear-all by deleting each listed message in turn. Action clicks open
 * their scheme with an ACTION_VIEW intent, and back clicks go to the activity's back dispatcher.
 */
package com.torlevex.notificationcenter.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.InboxMessageStore;
import com.kfc.bahrain.R;
import com.torlevex.notificationcenter.ui.customviews.AppInboxView;

import java.util.ArrayList;

import app.shared.common.core.support.components.InboxPresenter;

/**
 * The app inbox (from home's inbox entry): AppInboxView shows the inbox's messages; a message's link
 * opens in the app (brandapp:// links) or outside it, and reads, deletes and clear-all go to the inbox.
 */
public class InboxFragment extends Fragment implements InboxPresenter {
    /**
     * The store is taken once, when the fragment is built.
     */
    private final InboxMessageStore inbox = InboxMessageStore.getInstance();

    public InboxFragment() {
        super(R.layout.fragment_inbox);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppInboxView inboxView = view.findViewById(R.id.app_inbox_view);
        inboxView.setListener(this);
        // The list is read once per view creation; later changes in the store are not pushed to
        // the view from here.
        inboxView.setMessages(inbox.getAllInboxMessages());
    }

    @Override
    public void onActionClick(String scheme) {
        // A null or empty scheme does nothing; otherwise the system picks the activity that
        // handles the link.
        if (!TextUtils.isEmpty(scheme)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
        }
    }

    @Override
    public void onMessageRead(String messageId) {
        inbox.markReadInboxMessage(messageId);
    }

    @Override
    public void onMessageDeleted(String messageId) {
        inbox.deleteInboxMessage(messageId);
    }

    @Override
    public void onAllMessagesCleared(ArrayList<CTInboxMessage> messages) {
        // Deletes only the messages passed in, one id at a time, so anything in the store that is
        // not in the list remains.
        for (CTInboxMessage message : messages) {
            inbox.deleteInboxMessage(message.getMessageId());
        }
    }

    @Override
    public void onBackClicked() {
        // Going through the dispatcher lets any registered back callbacks handle the press first.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
