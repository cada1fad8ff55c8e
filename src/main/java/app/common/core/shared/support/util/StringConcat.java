package app.common.core.shared.support.util;

/** Joins strings (a null one as "null", as string concatenation does). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) out.append(part);
        return out.toString();
    }
}
