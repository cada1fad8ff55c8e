package app.common.core.shared.support.util;

/** A job state with no handlers, active or not (kotlinx-coroutines keeps its own Empty private). */
public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
