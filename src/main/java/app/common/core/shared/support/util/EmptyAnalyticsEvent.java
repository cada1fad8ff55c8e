package app.common.core.shared.support.util;

/**
 * No listener method is called; a wrong listener type throws ClassCastException.
 */
public final class EmptyAnalyticsEvent implements ListenerList.Event {

    @Override
    public final void invoke(Object listener) {
        // Nothing is dispatched; only the listener type is checked.
        ((PlaybackAnalyticsListener) listener).getClass();
    }
}
