/*
 * Registry callback that ignores each LogAppEvent, failing only on null or other types.
 */
package app.common.core.shared.support.util;

public final class LogEventNoOpActionConsumer implements ListenerRegistry.Callback {

    @Override
    public final void invoke(Object obj) {
        ((LogAppEvent) obj).getClass();
    }
}
