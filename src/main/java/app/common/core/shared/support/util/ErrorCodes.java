/*
 * Extends BaseErrorCodes with a fixed public table of ten integer codes.
 */
package app.common.core.shared.support.util;

public final class ErrorCodes extends BaseErrorCodes {

    public static final int[] codes = new int[] {
        0,
        11,
        13,
        14,
        19,
        25,
        28,
        21,
        22,
        26
    };
}
