/*
 * Wrapper that forwards dispose and isDisposed to the subscription it was built with, so disposing
 * it cancels that subscription.
 */
package app.common.core.shared.support.util;

import io.reactivex.disposables.Disposable;

/** The subscription handed to a StreamObserver, to cancel it. */
public final class StreamDisposable implements Disposable {
    private final Disposable disposable;

    public StreamDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() { disposable.dispose(); }

    @Override
    public boolean isDisposed() { return disposable.isDisposed(); }
}
