package app.common.core.shared.support.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** Runs the block for a future's completer, unless the future was cancelled first; its result or error completes the future. */
public final class ResolveTask implements Runnable {
    private final AtomicBoolean cancelled;
    private final int kind;
    private final CallbackToFutureAdapter.Completer completer;
    private final Function0 block;

    public ResolveTask(AtomicBoolean cancelled, int kind, CallbackToFutureAdapter.Completer completer, Function0 block) {
        this.cancelled = cancelled;
        this.kind = kind;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        if (cancelled.get()) return;
        try {
            completer.set(block.invoke());
        } catch (Throwable e) {
            completer.setException(e);
        }
    }
}
