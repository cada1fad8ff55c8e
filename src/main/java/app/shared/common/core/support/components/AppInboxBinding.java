/*
 * Holds the inbox screen's root layout, its message list and the nested toolbar and empty-state
 * bindings. All of them are passed in by the caller, and this class does no view lookup itself.
 */
package app.shared.common.core.support.components;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of app_inbox_view. */
public final class AppInboxBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;
    public final EmptyStateBinding emptyBinding;

    /**
     * The constructor only stores what it is given, and does no null check.
     */
    public AppInboxBinding(ConstraintLayout root, RecyclerView recyclerView, ToolbarBinding toolbarBinding, EmptyStateBinding emptyBinding) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.emptyBinding = emptyBinding;
    }
}
