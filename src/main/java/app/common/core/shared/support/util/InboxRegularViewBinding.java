package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The message-icon row: the rich row's views, its icon shown. */
public class InboxRegularViewBinding extends RowInflateAppInboxRichViewBinding {
    private InboxRegularViewBinding(View root) {
        super(root);
    }

    /** Inflated for the parent, not attached to it (the RecyclerView attaches its rows). */
    public static InboxRegularViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new InboxRegularViewBinding(inflater.inflate(com.kfc.bahrain.R.layout.row_inflate_app_inbox_rich, parent, false));
    }
}
