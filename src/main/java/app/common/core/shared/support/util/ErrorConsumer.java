package app.common.core.shared.support.util;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Logs the error of a background job; kind tells which job it was. */
public final class ErrorConsumer implements Consumer<Throwable> {
    private final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("ErrorConsumer", "job " + kind + " failed", error);
    }
}
