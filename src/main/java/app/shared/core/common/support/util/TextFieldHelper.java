package app.shared.core.common.support.util;

/** Time checks of stored values. */
public final class TextFieldHelper {
    private TextFieldHelper() {
    }

    /** Whether at most intervalMillis have passed since the time (ms) given. */
    public static boolean isWithinInterval(long intervalMillis, long sinceMillis) {
        return System.currentTimeMillis() - sinceMillis <= intervalMillis;
    }
}
