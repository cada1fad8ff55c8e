/*
 * Wraps a Callback as a Completable: each subscription runs the callback once on the subscribing
 * thread, then completes, or reports the callback's error.
 */
package app.common.core.shared.support.util;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/** A Completable that runs its Callback on subscription and completes, or fails with its error. */
public final class ChangeTask extends Completable {
    private final Callback callback;

    public ChangeTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            callback.run();
        } catch (Throwable e) {
            // Fatal throwables are rethrown, not delivered.
            Exceptions.throwIfFatal(e);
            // An observer that disposed during the run gets no signal, so the error goes to
            // RxJavaPlugins instead of being lost.
            if (disposable.isDisposed()) RxJavaPlugins.onError(e);
            else observer.onError(e);
            return;
        }
        if (!disposable.isDisposed()) observer.onComplete();
    }
}
