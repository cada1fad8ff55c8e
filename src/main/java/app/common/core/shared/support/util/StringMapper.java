package app.common.core.shared.support.util;

import java.util.function.Function;

/**
 * Each input must be a String, otherwise the cast throws. Every call returns a new Locale.
 */
public final class StringMapper implements Function {
    @Override
    public final Object apply(Object language) {
        String lang = (String) language;
        return new java.util.Locale(lang);
    }
}
