/*
 * ListenerSet event that only checks each AnalyticsListener it receives is non-null, throwing
 * NullPointerException otherwise.
 */
package app.common.core.shared.support.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ProbeCallback implements ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
