package app.common.core.shared.support.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * No listener method is called; a wrong listener type throws ClassCastException.
 */
public final class NoOpAnalyticsEvent implements ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        // Nothing is dispatched; only the listener type is checked.
        ((AnalyticsListener) listener).getClass();
    }
}
