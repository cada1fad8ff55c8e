package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

import com.clevertap.android.sdk.inbox.InboxMessageStore;

/** Home's inbox entry: the number of messages in the inbox, for its badge. */
public class InboxHelper {
    public final MutableLiveData<Integer> inboxCount = new MutableLiveData<>();

    public void refresh() {
        inboxCount.setValue(InboxMessageStore.getInstance().getInboxMessageCount());
    }
}
