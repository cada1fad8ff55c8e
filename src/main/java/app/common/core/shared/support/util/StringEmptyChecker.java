package app.common.core.shared.support.util;

/** The same check as StringUtils.isEmpty, under the name some of the code uses. */
public final class StringEmptyChecker {
    private StringEmptyChecker() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isEmpty(text);
    }
}
