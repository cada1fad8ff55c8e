/*
 * Checks P521Field's arithmetic on 17 little-endian 32-bit words against BigInteger results
 * reduced modulo P = 2^521 − 1. words splits a value into those words and value joins them back,
 * so each operation's output can be compared as a number. Twenty pairs are tried. The first pair
 * is P − 1 twice, so the largest inputs are always covered; the rest come from a fixed seed.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Random;

import org.junit.Test;

public class P521FieldTest {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(521).subtract(BigInteger.ONE);

    private static int[] words(BigInteger v) {
        // 17 × 32 = 544 bits, enough for a 521-bit value with room above it.
        int[] w = new int[17];
        for (int i = 0; i < 17; i++) {
            w[i] = v.shiftRight(32 * i).intValue();
        }
        return w;
    }

    private static BigInteger value(int[] w) {
        BigInteger v = BigInteger.ZERO;
        for (int i = w.length - 1; i >= 0; i--) {
            // Masking with 0xffffffffL reads each word as unsigned, so a word with its top bit set
            // is not sign-extended into a negative value.
            v = v.shiftLeft(32).or(BigInteger.valueOf(w[i] & 0xffffffffL));
        }
        return v;
    }

    @Test
    public void fieldOperationsAgreeWithBigIntegerModuloP() {
        Random random = new Random(5);
        BigInteger max = P.subtract(BigInteger.ONE);
        for (int n = 0; n < 20; n++) {
            BigInteger a = n == 0 ? max : new BigInteger(521, random).mod(P);
            BigInteger b = n == 0 ? max : new BigInteger(521, random).mod(P);
            int[] z = new int[17];
            P521Field.add(words(a), words(b), z);
            assertEquals(a.add(b).mod(P), value(z));
            P521Field.subtract(words(a), words(b), z);
            assertEquals(a.subtract(b).mod(P), value(z));
            P521Field.multiply(words(a), words(b), z);
            assertEquals(a.multiply(b).mod(P), value(z));
            P521Field.square(words(a), z);
            assertEquals(a.multiply(a).mod(P), value(z));
        }
    }

    @Test
    public void reductionFoldsBitsAbove521AndZeroIsRecognised() {
        // 2^521 + 4 is P + 5.
        int[] z = words(BigInteger.ONE.shiftLeft(521).add(BigInteger.valueOf(4)));
        // Bits at and above 2^521 are folded back in, since 2^521 ≡ 1 mod P: 2^521 + 4 becomes 1 +
        // 4 = 5.
        P521Field.reduceCarry(z);
        assertEquals(BigInteger.valueOf(5), value(z));

        int[] sum = new int[17];
        P521Field.add(words(P.subtract(BigInteger.ONE)), words(BigInteger.ONE), sum);
        // (P − 1) + 1 = P, which is 0 mod P; isZero answers -1, all bits set, for zero and 0 for
        // the non-zero 5.
        assertEquals(-1, P521Field.isZero(sum));
        assertEquals(0, P521Field.isZero(z));
    }
}
