package app.common.core.shared.support.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxMessage;

/** An inbox row, with the message it shows and where its taps go. */
public abstract class InboxViewHolder extends RecyclerView.ViewHolder {
    public CTInboxMessage message;
    public InboxActionListener listener;

    protected InboxViewHolder(View itemView) {
        super(itemView);
    }
}
