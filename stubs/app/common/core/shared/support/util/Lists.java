package app.common.core.shared.support.util;

import java.util.Arrays;
import java.util.List;

/** Stand-in (push-templates): a list of the given items. */
public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Arrays.asList(items);
    }
}
