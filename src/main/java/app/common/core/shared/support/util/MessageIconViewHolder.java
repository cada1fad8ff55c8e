/*
 * Holds an inbox row built from InboxRegularViewBinding, giving the binding's root view to
 * InboxViewHolder.
 */
package app.common.core.shared.support.util;

/** The row of message-icon messages. */
public class MessageIconViewHolder extends InboxViewHolder {
    public final InboxRegularViewBinding binding;

    public MessageIconViewHolder(InboxRegularViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
