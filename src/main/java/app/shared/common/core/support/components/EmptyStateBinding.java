/*
 * Holds the empty state's root layout and the inner empty view, both passed in by the caller.
 */
package app.shared.common.core.support.components;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The inbox's empty state. */
public final class EmptyStateBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyView;

    /**
     * Both views are stored as given, and nothing here checks for null.
     */
    public EmptyStateBinding(ConstraintLayout root, ConstraintLayout emptyView) {
        this.root = root;
        this.emptyView = emptyView;
    }
}
