package app.core.common.shared.support.util;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Logs a failed background job (kind names the log priority, as android.util.Log numbers them). */
public class ErrorConsumer implements Consumer<Throwable> {
    private final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.println(kind, "BackgroundJob", Log.getStackTraceString(error));
    }
}
