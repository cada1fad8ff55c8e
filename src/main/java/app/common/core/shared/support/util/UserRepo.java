package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

import io.reactivex.internal.observers.CallbackCompletableObserver;

/** Logs the user out: the session is dropped, then the given task runs in the background. */
public final class UserRepo {
    public void logUserOut(Callback afterLogout) {
        PrefManager.getInstance().clearUserData();
        new ChangeTask(afterLogout).subscribeOn(AppSchedulers.background)
                .subscribe(new CallbackCompletableObserver(new ErrorConsumer(1), new NoOpAction()));
    }
}
