package app.common.core.shared.support.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The schedulers work is run on: BACKGROUND for I/O and computation, FOREGROUND the main thread. */
public final class SchedulerProvider {
    public static final Scheduler BACKGROUND = Schedulers.io();
    public static final Scheduler FOREGROUND = AndroidSchedulers.mainThread();

    private SchedulerProvider() {
    }
}
