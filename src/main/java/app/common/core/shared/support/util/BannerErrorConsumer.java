package app.common.core.shared.support.util;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Logs a failed large-banner update; the widget keeps what it had. */
public final class BannerErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Log.e("HomeWidgets", "large banner not updated", error);
    }
}
