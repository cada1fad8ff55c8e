package app.common.core.shared.support.util;

/** String checks the app's code shares. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** An amount with at most three decimals and no trailing zeros: 12.5 stays "12.5", 10.0 is "10". */
    public static String formatAmount(double amount) {
        return java.math.BigDecimal.valueOf(amount).setScale(3, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
