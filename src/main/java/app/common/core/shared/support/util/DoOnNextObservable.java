/*
 * Runs a side-effect consumer on each item of an RxJava source while passing the items through
 * unchanged. subscribeActual wraps each downstream observer in a DoOnNextObserver and subscribes
 * that wrapper to the source. Without queue fusion, onNext forwards the item first and then runs
 * the consumer, and a consumer failure disposes the upstream and becomes an error signal. With
 * fusion, the consumer runs inside poll instead, as the downstream pulls each item.
 */
package app.common.core.shared.support.util;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class DoOnNextObservable<T> extends AbstractObservable<T, T> {
    public final Consumer<? super T> onNextConsumer;

    public DoOnNextObservable(ObservableSource<T> observableSource, Consumer<? super T> onNextActionParam) {
        super(observableSource);
        this.onNextConsumer = onNextActionParam;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        DoOnNextObserver doOnNextObserver = new DoOnNextObserver<>(observer, this.onNextConsumer);
        this.source.subscribe(doOnNextObserver);
    }

    public static final class DoOnNextObserver<T> extends BasicFuseableObserver<T, T> {
        public final Consumer<? super T> consumer;

        public DoOnNextObserver(Observer<? super T> observerParam, Consumer<? super T> onNextConsumerParam) {
            super(observerParam);
            this.consumer = onNextConsumerParam;
        }

        @Override
        public final void onNext(T nextValue) {
            this.downstream.onNext(nextValue);
            // sourceMode stays NONE unless fusion was granted. In fused mode the consumer runs in
            // poll, so returning here keeps it from running twice for one item.
            if (this.sourceMode != NONE) {
                return;
            }
            try {
                this.consumer.accept(nextValue);
            } catch (Throwable actionError) {
                // Fatal errors are rethrown at once. Any other error cancels the source before it
                // is sent downstream through this observer's onError.
                Exceptions.throwIfFatal(actionError);
                this.upstream.dispose();
                onError(actionError);
            }
        }

        @Override
        public final int requestFusion(int mode) {
            // Passes the requested fusion mode upstream but declines when the downstream asks for
            // a thread boundary, since poll would then run the consumer on the downstream's
            // thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final T poll() throws Exception {
            T value = this.qd.poll();
            // A null from the queue means it is empty, so the consumer is skipped. An exception
            // from the consumer propagates to whoever called poll.
            if (value != null) {
                this.consumer.accept(value);
            }
            return value;
        }
    }
}
