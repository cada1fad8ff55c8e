/*
 * When run, asks the host's handler to process the stored pending request, always passing the
 * fixed value 3.
 */
package app.common.core.shared.support.util;

public final class ScheduledRunnable implements Runnable {
    public final RequestHost host;
    public final PendingRequest request;

    public ScheduledRunnable(RequestHost host, PendingRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void run() {
        this.host.handler.process(this.request, 3);
    }
}
