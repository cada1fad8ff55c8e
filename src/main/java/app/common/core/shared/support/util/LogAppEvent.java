package app.common.core.shared.support.util;

/** A listener of an SDK's log events, as LogEventNoOpActionConsumer receives it; no member is called. */
public interface LogAppEvent {
}
