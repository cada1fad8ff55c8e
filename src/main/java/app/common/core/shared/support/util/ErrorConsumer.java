package app.common.core.shared.support.util;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Logs the error of a background task; kind tells the callers apart in the log. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("ErrorConsumer", "task failed (" + kind + ")", throwable);
    }
}
