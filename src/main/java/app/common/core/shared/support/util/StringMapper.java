package app.common.core.shared.support.util;

import java.util.function.Function;

/**
 * Each input must be a String, otherwise the cast throws. Every call returns a new ww3.b.
 */
public final class StringMapper implements Function {
    @Override
    public final Object apply(Object language) {
        String lang = (String) language;
        return new ww3.b(lang);
    }
}
