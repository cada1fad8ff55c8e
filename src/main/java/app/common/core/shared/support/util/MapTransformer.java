package app.common.core.shared.support.util;

import java.util.function.Function;

/** The map operator whose mapper MapSubscriber applies to each value. */
public final class MapTransformer {
    public final Function<Object, Object> mapper;

    public MapTransformer(Function<Object, Object> mapper) {
        this.mapper = mapper;
    }
}
