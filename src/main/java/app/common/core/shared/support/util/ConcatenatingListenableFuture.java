package app.common.core.shared.support.util;

import java.util.concurrent.atomic.AtomicBoolean;

/** Listens on a future: once it is done (cancelled or not), the flag is set and queued work is skipped. */
public final class ConcatenatingListenableFuture implements Runnable {
    private final AtomicBoolean cancelled;
    private final int kind;

    public ConcatenatingListenableFuture(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
