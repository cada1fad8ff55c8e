package app.common.core.shared.support.util;

/** Host whose handler processes the pending requests that ScheduledRunnable passes it. */
public final class RequestHost {
    public final Handler handler;

    public RequestHost(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void process(PendingRequest request, int code);
    }
}
