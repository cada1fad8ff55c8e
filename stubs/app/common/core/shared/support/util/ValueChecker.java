package app.common.core.shared.support.util;

/** Stand-in (push-templates validation): checks one key of a template push. */
public abstract class ValueChecker<T> {
    public final T value;

    protected ValueChecker(T value) {
        this.value = value;
    }

    public abstract boolean isReached();
}
