package app.shared.core.common.support.util;

import android.view.View;

/** A required child view of a layout by id (null when missing), as the hand-written bindings look them up. */
public final class ChildViewFinder {
    private ChildViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
