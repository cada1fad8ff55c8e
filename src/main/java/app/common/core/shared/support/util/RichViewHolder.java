package app.common.core.shared.support.util;

/** The row of simple and carousel messages. */
public class RichViewHolder extends InboxViewHolder {
    public final RowInflateAppInboxRichViewBinding binding;

    public RichViewHolder(RowInflateAppInboxRichViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
