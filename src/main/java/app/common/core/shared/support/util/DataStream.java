package app.common.core.shared.support.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

/** Joins two requests: emits the zipper's value once both have answered. */
public final class DataStream {
    private DataStream() {
    }

    public static <A, B, R> Observable<R> zip(ObservableSource<? extends A> first, ObservableSource<? extends B> second,
                                              BiFunction<? super A, ? super B, ? extends R> zipper) {
        return Observable.zip(first, second, zipper);
    }
}
