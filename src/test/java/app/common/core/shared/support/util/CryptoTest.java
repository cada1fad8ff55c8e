/*
 * Compares cryptographic helpers with independent references: Sha512Digest against the JDK's
 * SHA-512, and Gf2m571FieldElement against carry-less polynomial arithmetic done on BigInteger
 * bits. It also checks an object-identifier constant and KeyPair equality. clmulMod is the
 * reference for the field tests: it multiplies two polynomials over GF(2) and reduces the product
 * by the degree-571 polynomial POLY, so each field operation can be written in terms of it.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

import org.bouncycastle.math.ec.ECFieldElement;
import org.junit.Test;

public class CryptoTest {

    /**
     * Feeds in the whole message and writes the 64-byte result. It relies on doFinal resetting the
     * digest so that one instance can be reused.
     */
    private static byte[] sha512(Sha512Digest digest, byte[] message) {
        digest.update(message, 0, message.length);
        byte[] out = new byte[64];
        digest.doFinal(out, 0);
        return out;
    }

    @Test
    public void sha512MatchesTheJdkForShortAndMultiBlockMessages() throws Exception {
        byte[] shortMessage = "abc".getBytes(StandardCharsets.US_ASCII);
        // 300 random bytes span two full 128-byte blocks plus 44 bytes, which covers the
        // multi-block path that "abc" never reaches.
        byte[] longMessage = new byte[300];
        new Random(7).nextBytes(longMessage);
        Sha512Digest digest = new Sha512Digest();
        assertArrayEquals(MessageDigest.getInstance("SHA-512").digest(shortMessage), sha512(digest, shortMessage));
        // doFinal resets, so the same instance digests the next message from the start.
        assertArrayEquals(MessageDigest.getInstance("SHA-512").digest(longMessage), sha512(digest, longMessage));
    }

    // x^571 + x^10 + x^5 + x^2 + 1
    private static final BigInteger POLY = BigInteger.ONE.shiftLeft(571).or(BigInteger.valueOf((1 << 10) | (1 << 5) | (1 << 2) | 1));

    /**
     * Multiplies schoolbook style, then reduces. Each set bit i of b XORs a·x^i into r. Then, from
     * the top down, each set bit i ≥ 571 is cleared by XORing in POLY·x^(i−571); for example x^572
     * becomes x^11 + x^6 + x^3 + x.
     */
    private static BigInteger clmulMod(BigInteger a, BigInteger b) {
        BigInteger r = BigInteger.ZERO;
        for (int i = 0; i < b.bitLength(); i++) {
            if (b.testBit(i)) {
                r = r.xor(a.shiftLeft(i));
            }
        }
        for (int i = r.bitLength() - 1; i >= 571; i--) {
            if (r.testBit(i)) {
                r = r.xor(POLY.shiftLeft(i - 571));
            }
        }
        return r;
    }

    @Test
    public void gf2m571OperationsAgreeWithPolynomialArithmetic() {
        Random random = new Random(11);
        // The fixed seed gives the same three values, each below 2^571, on every run.
        BigInteger a = new BigInteger(571, random);
        BigInteger b = new BigInteger(571, random);
        BigInteger c = new BigInteger(571, random);
        ECFieldElement x = new Gf2m571FieldElement(a);
        ECFieldElement y = new Gf2m571FieldElement(b);
        ECFieldElement z = new Gf2m571FieldElement(c);

        assertEquals(a.xor(b), x.add(y).toBigInteger());
        // Adding one in a binary field flips only the constant bit.
        assertEquals(a.flipBit(0), x.addOne().toBigInteger());
        assertEquals(clmulMod(a, b), x.multiply(y).toBigInteger());
        assertEquals(clmulMod(a, a), x.square().toBigInteger());
        assertEquals(clmulMod(clmulMod(a, a), clmulMod(a, a)), x.squarePow(2).toBigInteger());
        // multiplyPlusProduct(y, z, x) is x·y + z·x, which is a·b + c·a for these values.
        assertEquals(clmulMod(a, b).xor(clmulMod(c, a)), x.multiplyPlusProduct(y, z, x).toBigInteger());
        assertEquals(clmulMod(a, a).xor(clmulMod(b, c)), x.squarePlusProduct(y, z).toBigInteger());
        // The inverse is checked by multiplying back to 1 with the reference, not with the code
        // under test.
        assertEquals(BigInteger.ONE, clmulMod(a, x.invert().toBigInteger()));
        assertEquals(a, x.sqrt().square().toBigInteger());
        assertEquals(x.multiply(y.invert()), x.divide(y));
        // The trace is the sum of x^(2^i) for i < 571, and the half-trace h solves h^2 + h = x
        // when that trace is 0.
        ECFieldElement t = x;
        ECFieldElement sum = x;
        for (int i = 1; i < 571; i++) {
            t = t.square();
            sum = sum.add(t);
        }
        // The trace is 0 or 1, so the low int of the 571-term sum is enough to compare.
        assertEquals(sum.toBigInteger().intValue(), ((ECFieldElement.AbstractF2m) x).trace());
        // The half-trace solves the equation only for trace 0, so x + 1 is used when x has trace
        // 1. That flip works because trace(1) is 571 mod 2 = 1.
        ECFieldElement even = ((ECFieldElement.AbstractF2m) x).trace() == 0 ? x : x.addOne();
        ECFieldElement h = ((ECFieldElement.AbstractF2m) even).halfTrace();
        assertEquals(even, h.square().add(h));
    }

    @Test
    public void curve25519OidIsTheCryptlibArc() {
        assertEquals("1.3.6.1.4.1.3029.1.5.1", OidRegistry.oid.getId());
    }

    @Test
    public void keyPairComparesBothParts() {
        xt1 first = new xt1();
        re5 second = new re5();
        // Equality and hashing use both parts, so changing either part gives an unequal pair.
        KeyPair pair = new KeyPair(first, second);
        assertEquals(pair, new KeyPair(first, second));
        assertEquals(pair.hashCode(), new KeyPair(first, second).hashCode());
        assertTrue(!pair.equals(new KeyPair(first, new re5())));
        assertTrue(!pair.equals(new KeyPair(new xt1(), second)));
    }
}
