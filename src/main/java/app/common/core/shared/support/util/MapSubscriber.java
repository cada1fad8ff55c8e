package app.common.core.shared.support.util;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;

/**
 * Applies the transformer's mapper to each value and forwards the result downstream. Completion
 * and errors pass through unchanged.
 */
public final class MapSubscriber extends Subscriber<Object> {
    public final Subscriber downstream;
    public final MapTransformer transformer;


    public MapSubscriber(MapTransformer transformer, Subscriber actual, Subscriber downstream) {
        super(actual,
                true);
        this.transformer = transformer;
        this.downstream = downstream;
    }

    @Override
    public final void onCompleted() {
        this.downstream
                .onCompleted();
    }

    @Override
    public final void onError(
            Throwable e) {
        this.downstream
                .onError(e);
    }

    @Override
    public final void onNext(Object t) {
        try {
            Object js = transformer.mapper.apply(t);
            this.downstream.onNext(js);
        } catch (Throwable e) {
            // If mapping throws, the failure goes to onError with the offending value attached as last
            // cause, so it never escapes onNext as an exception.
            Exceptions.throwIfFatal(e);
            onError(OnErrorThrowable.addValueAsLastCause(e, t));
        }
    }
}
