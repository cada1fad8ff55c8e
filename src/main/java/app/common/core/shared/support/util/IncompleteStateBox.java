package app.common.core.shared.support.util;

import kotlinx.coroutines.Incomplete;

/** Boxes an incomplete job state (kotlinx-coroutines keeps its own box private). */
public final class IncompleteStateBox {
    public final Incomplete state;

    public IncompleteStateBox(Incomplete state) {
        this.state = state;
    }
}
