package app.common.core.shared.support.util;

/** Listeners of an SDK's log events; a Callback is run once for each listener. */
public interface ListenerRegistry {
    interface Callback {
        void invoke(Object listener);
    }
}
