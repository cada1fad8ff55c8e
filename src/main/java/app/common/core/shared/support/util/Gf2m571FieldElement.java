/*
 * Element of the binary field GF(2^571), stored as nine 64-bit words, for use with Bouncy Castle
 * elliptic-curve code. Each arithmetic method allocates fresh word arrays, calls the ViewBindings
 * helpers for adding, multiplying, squaring and reduction, and wraps the result in a new element,
 * so the operands are left as they were. The fused operations sum two unreduced 18-word products
 * and reduce once. Inversion, square root, half-trace and trace build on these helpers.
 */
package app.common.core.shared.support.util;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat576;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class Gf2m571FieldElement extends ECFieldElement.AbstractF2m {
    /**
     * Word 0 holds the lowest 64 bits of the polynomial and word 8 the highest. 9 × 64 = 576 bits
     * covers the 571 bits in use.
     */
    public final long[] words;

    public Gf2m571FieldElement() {
        this.words = new long[9];
    }

    public Gf2m571FieldElement(BigInteger bigInteger) {
        // Accepts only null-free, non-negative values that fit in 571 bits; for example, 2^571 has
        // a bit length of 572 and is rejected.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 571) {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }
        this.words = Nat.fromBigInteger64(571, bigInteger);
    }

    /**
     * Keeps the given array itself as its words, so the caller must not change it afterwards.
     */
    public Gf2m571FieldElement(long[] words) {
        this.words = words;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement add(ECFieldElement other) {
        long[] result = new long[9];
        ViewBindings.add(this.words, ((Gf2m571FieldElement) other).words, result);
        return new Gf2m571FieldElement(result);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement other) {
        // In characteristic two subtraction is addition.
        return add(other);
    }

    @Override
    public final String getFieldName() {
        return "SecT571Field";
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement addOne() {
        long[] result = new long[9];
        long[] x = this.words;
        // Adding one flips only bit 0 of the lowest word; the other eight words are copied
        // unchanged.
        result[0] = x[0] ^ 1;
        for (int i = 1; i < 9; i++) {
            result[i] = x[i];
        }
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement divide(ECFieldElement other) {
        // Division is multiplication by the inverse, so dividing by zero throws from invert.
        return multiply(other.invert());
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Gf2m571FieldElement)) {
            return false;
        }
        long[] otherWords = ((Gf2m571FieldElement) other).words;
        boolean equal = true;
        // Every word is compared and the results are combined, so the loop does not stop at the
        // first difference.
        for (int i = 8; i >= 0; i--) {
            equal &= this.words[i] == otherWords[i];
        }
        return equal;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final int getFieldSize() {
        return 571;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement invert() {
        long[] result = new long[9];
        long[] x = this.words;
        // Zero has no inverse.
        if (Nat576.isZero64(x)) {
            throw new IllegalStateException();
        }
        long[] t0 = new long[9];
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        // Addition chain of squarings and multiplications.
        ViewBindings.square(x, t2);
        ViewBindings.square(t2, t0);
        ViewBindings.square(t0, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t0, 2, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.multiply(t0, t2, t0);
        ViewBindings.squareN(t0, 5, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t1, 5, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t0, 15, t1);
        ViewBindings.multiply(t0, t1, t2);
        ViewBindings.squareN(t2, 30, t0);
        ViewBindings.squareN(t0, 30, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t0, 60, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t1, 60, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t0, 180, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.squareN(t1, 180, t1);
        ViewBindings.multiply(t0, t1, t0);
        ViewBindings.multiply(t0, t2, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final boolean isOne() {
        long[] x = this.words;
        // One is the word array {1, 0, …, 0}.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 9; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same nine words that equals compares, so equal elements get equal hashes. The
        // fixed constant only mixes the result.
        return Arrays.hashCode(this.words, 0, 9) ^ 0x5724cc;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final boolean isZero() {
        return Nat576.isZero64(this.words);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement multiply(ECFieldElement other) {
        long[] result = new long[9];
        ViewBindings.multiply(this.words, ((Gf2m571FieldElement) other).words, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement multiplyMinusProduct(ECFieldElement a, ECFieldElement b, ECFieldElement x) {
        // Returns this·a + b·x. In characteristic two a minus is the same as a plus. Both products
        // build up in one 18-word unreduced buffer and are reduced once at the end.
        long[] aWords = ((Gf2m571FieldElement) a).words;
        long[] bWords = ((Gf2m571FieldElement) b).words;
        long[] xWords = ((Gf2m571FieldElement) x).words;
        long[] ext = new long[18];
        ViewBindings.multiplyAddToExt(this.words, aWords, ext);
        ViewBindings.multiplyAddToExt(bWords, xWords, ext);
        long[] result = new long[9];
        ViewBindings.reduce(ext, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        // Returns this·b + x·y, using the same single-reduction scheme as multiplyMinusProduct.
        long[] bWords = ((Gf2m571FieldElement) b).words;
        long[] xWords = ((Gf2m571FieldElement) x).words;
        long[] yWords = ((Gf2m571FieldElement) y).words;
        long[] ext = new long[18];
        ViewBindings.multiplyAddToExt(this.words, bWords, ext);
        ViewBindings.multiplyAddToExt(xWords, yWords, ext);
        long[] result = new long[9];
        ViewBindings.reduce(ext, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement negate() {
        // In characteristic two every element is its own negative.
        return this;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement sqrt() {
        long[] result = new long[9];
        long[] evenBits = new long[9];
        long[] oddBits = new long[9];
        long[] x = this.words;
        int i = 0;
        int j = 0;
        // Split the even and odd bits; the odd half is scaled by a fixed constant.
        while (i < 4) {
            int next = j + 1;
            long u0 = Interleave.unshuffle(x[j]);
            j += 2;
            long u1 = Interleave.unshuffle(x[next]);
            // The first four rounds each take two words, putting their even-position bits into
            // evenBits and their odd-position bits into oddBits, with the low 32 bits from word j
            // and the high 32 bits from word j+1.
            evenBits[i] = (u0 & 4294967295L) | (u1 << 32);
            oddBits[i] = ((~4294967295L) & u1) | (u0 >>> 32);
            i++;
        }
        // Word 8 has no partner, so only 32 even and 32 odd bits go into the fifth slot.
        long u2 = Interleave.unshuffle(x[j]);
        evenBits[4] = u2 & 4294967295L;
        oddBits[4] = u2 >>> 32;
        // The root is oddBits·SQRT_MULTIPLIER + evenBits.
        ViewBindings.multiply(oddBits, ViewBindings.SQRT_MULTIPLIER, result);
        ViewBindings.add(result, evenBits, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement square() {
        long[] result = new long[9];
        ViewBindings.square(this.words, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement squarePlusProduct(ECFieldElement b, ECFieldElement c) {
        long[] bWords = ((Gf2m571FieldElement) b).words;
        long[] cWords = ((Gf2m571FieldElement) c).words;
        long[] ext = new long[18];
        long[] x = this.words;
        long[] squared = new long[18];
        ViewBindings.squareToExt(x, squared);
        // ext is still all zeros, so this XOR just copies the unreduced square of this into it.
        for (int i = 0; i < 18; i++) {
            ext[i] = ext[i] ^ squared[i];
        }
        // Adds the unreduced product b·c, and the sum is reduced once below.
        ViewBindings.multiplyAddToExt(bWords, cWords, ext);
        long[] result = new long[9];
        ViewBindings.reduce(ext, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement squarePow(int pow2) {
        // A count below 1 does no squaring and returns this element itself.
        if (pow2 < 1) {
            return this;
        }
        long[] result = new long[9];
        ViewBindings.squareN(this.words, pow2, result);
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final boolean testBitZero() {
        // Bit 0 is the constant term of the polynomial.
        return (this.words[0] & 1) != 0;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final BigInteger toBigInteger() {
        // 72 bytes are 9 words of 8 bytes. Word i goes to byte offset (8 − i)·8, so word 8 comes
        // first and word 0 fills bytes 64 to 71, the least significant end.
        byte[] bytes = new byte[72];
        for (int i = 0; i < 9; i++) {
            long word = this.words[i];
            // Zero words are skipped because the byte array already starts as zeros.
            if (word != 0) {
                Pack.longToBigEndian(word, bytes, (8 - i) << 3);
            }
        }
        // Signum 1 makes the bytes read as a non-negative magnitude.
        return new BigInteger(1, bytes);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final ECFieldElement halfTrace() {
        long[] result = new long[9];
        long[] ext = new long[18];
        long[] x = this.words;
        result[0] = x[0];
        result[1] = x[1];
        result[2] = x[2];
        result[3] = x[3];
        result[4] = x[4];
        result[5] = x[5];
        result[6] = x[6];
        result[7] = x[7];
        result[8] = x[8];
        // Square twice and add the input in each step.
        for (int i = 1; i < 571; i += 2) {
            ViewBindings.squareToExt(result, ext);
            ViewBindings.reduce(ext, result);
            ViewBindings.squareToExt(result, ext);
            ViewBindings.reduce(ext, result);
            for (int j = 0; j < 9; j++) {
                result[j] = result[j] ^ x[j];
            }
        }
        return new Gf2m571FieldElement(result);
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final boolean hasFastTrace() {
        return true;
    }

    @Override // app.common.core.shared.support.util.FieldElement
    public final int trace() {
        long[] x = this.words;
        long low = x[0];
        long high = x[8];
        // Returns bit 0 XOR bit 561 (word 8, bit 49) XOR bit 569 (word 8, bit 57); for example, an
        // element with only bit 0 set has trace 1.
        return ((int) ((high >>> 57) ^ (low ^ (high >>> 49)))) & 1;
    }
}
