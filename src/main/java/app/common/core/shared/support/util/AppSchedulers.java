package app.common.core.shared.support.util;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler that the database and network work of the menu runs on. */
public final class AppSchedulers {
    public static final Scheduler background = Schedulers.io();

    private AppSchedulers() {
    }
}
