package app.common.core.shared.support.util;

import org.bouncycastle.math.ec.custom.sec.SecT571Field;

/**
 * GF(2^571) arithmetic for Gf2m571FieldElement: BouncyCastle's SecT571Field, plus the two members
 * that SecT571Field keeps to itself.
 */
public class ViewBindings extends SecT571Field {
    /** The square root of z, which sqrt multiplies the odd bits by. */
    public static final long[] SQRT_MULTIPLIER = new long[9];

    static {
        sqrt(new long[] {2L, 0, 0, 0, 0, 0, 0, 0, 0}, SQRT_MULTIPLIER);
    }

    /** Writes the unreduced square of x (9 words) into zz (18 words). */
    public static void squareToExt(long[] x, long[] zz) {
        implSquare(x, zz);
    }
}
