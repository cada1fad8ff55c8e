package common;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** An Rx error consumer that logs the error under its call site's number. */
public final class RxErrorHandler implements Consumer<Throwable> {
    public final int site;

    public RxErrorHandler(int site) {
        this.site = site;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("RxErrorHandler", "site " + site, throwable);
    }
}
