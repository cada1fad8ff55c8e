package app.common.core.shared.support.util;

/** Stand-in (push-templates validation): a timer key, present when it holds a positive number. */
public class TimerValue<T> extends ValueChecker<T> {
    public TimerValue(T value) {
        super(value);
    }

    @Override
    public boolean isReached() {
        return value instanceof Number ? ((Number) value).intValue() > 0 : value != null;
    }
}
