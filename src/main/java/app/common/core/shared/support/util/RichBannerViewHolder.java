/*
 * Inbox view holder for the banner row; it keeps the binding so the adapter can reach the row's
 * views.
 */
package app.common.core.shared.support.util;

/** The row of image-only carousel messages. */
public class RichBannerViewHolder extends InboxViewHolder {
    public final RowInflateAppInboxRichBannerViewBinding binding;

    public RichBannerViewHolder(RowInflateAppInboxRichBannerViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
