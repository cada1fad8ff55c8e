package app.common.core.shared.support.util;

import rx.exceptions.OnErrorThrowable;

/**
 * Applies the transformer's mapper to each value and forwards the result downstream. Completion
 * and errors pass through unchanged.
 */
public final class MapSubscriber extends k55<Object> {
    public final k55 downstream;
    public final MapTransformer transformer;


    public MapSubscriber(MapTransformer transformer, k55 actual, k55 downstream) {
        super(actual,
                true);
        this.transformer = transformer;
        this.downstream = downstream;
    }

    @Override
    public final void a() {
        this.downstream
                .a();
    }

    @Override
    public final void b(
            Throwable e) {
        this.downstream
                .b(e);
    }

    @Override
    public final void c(Object t) {
        try {
            Object js = transformer.mapper.apply(t);
            this.downstream.c(js);
        } catch (Throwable e) {
            // If mapping throws, the failure goes to b with the offending value attached as last
            // cause, so it never escapes c as an exception.
            w60.e(e);
            b(OnErrorThrowable.addValueAsLastCause(e, t));
        }
    }
}
