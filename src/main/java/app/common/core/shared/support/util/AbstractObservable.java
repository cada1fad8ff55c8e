package app.common.core.shared.support.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/** An RxJava 2 Observable operator that keeps the upstream source it operates on. */
public abstract class AbstractObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    protected AbstractObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
