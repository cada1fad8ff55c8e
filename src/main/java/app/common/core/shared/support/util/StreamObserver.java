package app.common.core.shared.support.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Rx Observer that receives its subscription as a StreamDisposable. */
public interface StreamObserver<T> extends Observer<T> {
    void onSubscribe(StreamDisposable d);

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(new StreamDisposable(d));
    }
}
