/*
 * Groups several unrelated pieces: sentinel symbols and shared empty states, arithmetic modulo the
 * P-521 prime, a reflective lookup of the platform emoji consistency set, state unboxing, and a
 * component factory. Field elements are 17-word little-endian int arrays, with 512 bits in words
 * 0..15 and up to 9 bits in word 16. multiply and square build a 33-word product from two 8-word
 * half products joined Karatsuba-style, then hand it to reduce. reduce folds the bits above 2^521
 * back in, since 2^521 ≡ 1 mod P.
 */
package app.common.core.shared.support.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.internal.Symbol;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public final class P521Field implements ComponentFactory {
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    @JvmField
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final EmptyState EMPTY_INACTIVE = new EmptyState(false);
    public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);
    // The P-521 prime as 17 little-endian 32-bit words
    public static final int[] P = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 511};
    /**
     * The class has no instance fields, so this one object can serve every create call.
     */
    public static final P521Field INSTANCE = new P521Field();

    public static void add(int[] x, int[] y, int[] z) {
        // Nat.add sums the low 16 words and returns their carry, which joins both top words to
        // form the new top.
        int c = Nat.add(16, x, y, z) + x[16] + y[16];
        // A top above 511, or exactly 511 with every low word 0xFFFFFFFF (the value equals P),
        // triggers one subtraction of P. Incrementing the low words and masking the top to 9 bits
        // removes 2^521 and adds 1. Example: top 512 with all low words zero is 2^521, which
        // becomes low word 1 and top 0.
        if (c > 511 || (c == 511 && Nat.eq(16, z, P))) {
            c = (c + Nat.inc(16, z)) & 511;
        }
        z[16] = c;
    }

    /**
     * Reduces a 33-word product xx modulo P into z. The value splits into its low 521 bits plus xx
     * >> 521, and because 2^521 ≡ 1 mod P those two parts are simply added.
     */
    public static void reduce(int[] xx, int[] z) {
        int xx32 = xx[32];
        int word = xx32;
        // Shift the upper half down by 9 bits into z[0..15]
        for (int k = 16; k > 0; k--) {
            int next = xx[k + 15];
            // word << -9 shifts by 23, because Java masks int shift counts to five bits. So z[k-1]
            // = xx[k+16] << 23 | xx[k+15] >>> 9, which is word k-1 of xx >> 521.
            z[k - 1] = (word << (-9)) | (next >>> 9);
            word = next;
        }
        // After the loop, word holds xx[16]. Its low 9 bits (bits 512..520 of xx) plus xx[32] >>>
        // 9 (the top word of xx >> 521) join the carry from adding the low 512 bits, giving the
        // new top word.
        int carry = Nat.addTo(16, xx, z) + (((word << (-9)) >>> 23) + (xx32 >>> 9));
        if (carry > 511 || (carry == 511 && Nat.eq(16, z, P))) {
            carry = (carry + Nat.inc(16, z)) & 511;
        }
        z[16] = carry;
    }

    public static void reduceCarry(int[] z) {
        int z16 = z[16];
        // Bits of the top word above bit 8 stand for multiples of 2^521, each ≡ 1 mod P, so z16
        // >>> 9 is added into the low words. Example: z[16] = 1026 adds 2 to the low words and
        // leaves a top of 2 plus any carry, before the usual check against P.
        int c = (z16 & 511) + Nat.addWordTo(16, z16 >>> 9, z);
        if (c > 511 || (c == 511 && Nat.eq(16, z, P))) {
            c = (c + Nat.inc(16, z)) & 511;
        }
        z[16] = c;
    }

    public static void square(int[] x, int[] z) {
        // 33 words (1056 bits) hold the square of a 521-bit value. x is fully read before reduce
        // writes z, so x and z may be the same array.
        int[] zz = new int[33];
        squareUnreduced(x, zz);
        reduce(zz, z);
    }

    /**
     * Writes the unreduced square of x into zz[0..32]. Nat256.square squares words 0..7 into
     * zz[0..15], and the code below squares words 8..15 into zz[16..31]. A Karatsuba step then
     * adds the middle term, and the last loop adds the terms from the top word x[16].
     */
    public static void squareUnreduced(int[] x, int[] zz) {
        Nat256.square(x, zz);
        // Square of the upper eight words, accumulated into zz[16..31]
        long x8 = x[8] & 0xffffffffL;
        int index = 7;
        int pos = 16;
        int carryBit = 0;
        while (true) {
            int nextIndex = index - 1;
            long xVal = x[index + 8] & 0xffffffffL;
            long product = xVal * xVal;
            // Each diagonal square x[8+i]^2 is stored shifted right one bit into zz[16+2i..17+2i].
            // The bit dropped from the square above is carried into the top bit through carryBit.
            // The later w << 1 | prev >>> 31 steps shift everything back left, which restores the
            // squares and doubles the cross products added in between.
            zz[pos + 15] = (int) (product >>> 33) | carryBit << 31;
            int nextPos = pos - 2;
            zz[pos + 14] = (int) (product >>> 1);
            carryBit = (int) product;
            // The loop ends after x[9]. x[8]'s square is split here: its low word goes straight
            // into zz[16], its high word enters the halved accumulation, and its dropped low bit
            // is restored into bit 0 of zz[17].
            if (nextIndex <= 0) {
                long p8 = x8 * x8;
                zz[16] = (int) p8;
                long x9 = x[9] & 0xffffffffL;
                long zz18 = zz[18] & 0xffffffffL;
                long acc17 = x9 * x8 + (carryBit << 31 & 0xffffffffL | p8 >>> 33);
                int w17 = (int) acc17;
                zz[17] = w17 << 1 | (int) (p8 >>> 32) & 1;
                long x10 = x[10] & 0xffffffffL;
                long zz19 = zz[19] & 0xffffffffL;
                long zz20 = zz[20] & 0xffffffffL;
                long acc18 = x10 * x8 + (zz18 + (acc17 >>> 32));
                int w18 = (int) acc18;
                zz[18] = w18 << 1 | w17 >>> 31;
                long acc19a = CrashShieldHandler.computeTimestamp(x10, x9, acc18 >>> 32, zz19);
                long acc20a = zz20 + (acc19a >>> 32);
                long x11 = x[11] & 0xffffffffL;
                long acc21a = (zz[21] & 0xffffffffL) + (acc20a >>> 32);
                long acc22a = (zz[22] & 0xffffffffL) + (acc21a >>> 32);
                long acc19 = x11 * x8 + (acc19a & 0xffffffffL);
                int w19 = (int) acc19;
                zz[19] = w19 << 1 | w18 >>> 31;
                long acc20b = CrashShieldHandler.computeTimestamp(x11, x9, acc19 >>> 32, acc20a & 0xffffffffL);
                long acc21b = CrashShieldHandler.computeTimestamp(x11, x10, acc20b >>> 32, acc21a & 0xffffffffL);
                long acc22b = acc22a + (acc21b >>> 32);
                long x12 = x[12] & 0xffffffffL;
                long acc23a = (zz[23] & 0xffffffffL) + (acc22b >>> 32);
                int word24 = zz[24];
                long acc20 = x12 * x8 + (acc20b & 0xffffffffL);
                int w20 = (int) acc20;
                zz[20] = w20 << 1 | w19 >>> 31;
                long acc21c = CrashShieldHandler.computeTimestamp(x12, x9, acc20 >>> 32, acc21b & 0xffffffffL);
                long acc22c = CrashShieldHandler.computeTimestamp(x12, x10, acc21c >>> 32, acc22b & 0xffffffffL);
                long acc23b = CrashShieldHandler.computeTimestamp(x12, x11, acc22c >>> 32, acc23a & 0xffffffffL);
                int word13 = x[13];
                long acc24a = (word24 & 0xffffffffL) + (acc23a >>> 32) + (acc23b >>> 32);
                long x13 = word13 & 0xffffffffL;
                long acc25a = (zz[25] & 0xffffffffL) + (acc24a >>> 32);
                long acc26a = (zz[26] & 0xffffffffL) + (acc25a >>> 32);
                long acc21 = x13 * x8 + (acc21c & 0xffffffffL);
                int w21 = (int) acc21;
                zz[21] = w21 << 1 | w20 >>> 31;
                long acc22d = CrashShieldHandler.computeTimestamp(x13, x9, acc21 >>> 32, acc22c & 0xffffffffL);
                long acc23c = CrashShieldHandler.computeTimestamp(x13, x10, acc22d >>> 32, acc23b & 0xffffffffL);
                long acc24b = CrashShieldHandler.computeTimestamp(x13, x11, acc23c >>> 32, acc24a & 0xffffffffL);
                long acc25b = CrashShieldHandler.computeTimestamp(x13, x12, acc24b >>> 32, acc25a & 0xffffffffL);
                long acc26b = acc26a + (acc25b >>> 32);
                long x14 = x[14] & 0xffffffffL;
                long acc27a = (zz[27] & 0xffffffffL) + (acc26b >>> 32);
                long acc28a = (zz[28] & 0xffffffffL) + (acc27a >>> 32);
                long acc22 = x14 * x8 + (acc22d & 0xffffffffL);
                int w22 = (int) acc22;
                zz[22] = w21 >>> 31 | w22 << 1;
                long acc23d = CrashShieldHandler.computeTimestamp(x14, x9, acc22 >>> 32, acc23c & 0xffffffffL);
                long acc24c = CrashShieldHandler.computeTimestamp(x14, x10, acc23d >>> 32, acc24b & 0xffffffffL);
                long acc25c = CrashShieldHandler.computeTimestamp(x14, x11, acc24c >>> 32, acc25b & 0xffffffffL);
                long acc26c = CrashShieldHandler.computeTimestamp(x14, x12, acc25c >>> 32, acc26b & 0xffffffffL);
                long acc27b = CrashShieldHandler.computeTimestamp(x14, x13, acc26c >>> 32, acc27a & 0xffffffffL);
                long acc28b = acc28a + (acc27b >>> 32);
                long x15 = x[15] & 0xffffffffL;
                long acc29a = (zz[29] & 0xffffffffL) + (acc28b >>> 32);
                long acc30a = (zz[30] & 0xffffffffL) + (acc29a >>> 32);
                long acc23 = x15 * x8 + (acc23d & 0xffffffffL);
                int w23 = (int) acc23;
                zz[23] = w22 >>> 31 | w23 << 1;
                long acc24 = CrashShieldHandler.computeTimestamp(x15, x9, acc23 >>> 32, acc24c & 0xffffffffL);
                long acc25 = CrashShieldHandler.computeTimestamp(x15, x10, acc24 >>> 32, acc25c & 0xffffffffL);
                long acc26 = CrashShieldHandler.computeTimestamp(x15, x11, acc25 >>> 32, acc26c & 0xffffffffL);
                long acc27 = CrashShieldHandler.computeTimestamp(x15, x12, acc26 >>> 32, acc27b & 0xffffffffL);
                long acc28 = CrashShieldHandler.computeTimestamp(x15, x13, acc27 >>> 32, acc28b & 0xffffffffL);
                long acc29 = CrashShieldHandler.computeTimestamp(x15, x14, acc28 >>> 32, acc29a & 0xffffffffL);
                long acc30 = acc30a + (acc29 >>> 32);
                int w24 = (int) acc24;
                zz[24] = w23 >>> 31 | w24 << 1;
                int w25 = (int) acc25;
                zz[25] = w25 << 1 | w24 >>> 31;
                int w26 = (int) acc26;
                zz[26] = w25 >>> 31 | w26 << 1;
                int w27 = (int) acc27;
                zz[27] = w26 >>> 31 | w27 << 1;
                int w28 = (int) acc28;
                zz[28] = w27 >>> 31 | w28 << 1;
                int w29 = (int) acc29;
                zz[29] = w28 >>> 31 | w29 << 1;
                int w30 = (int) acc30;
                zz[30] = w29 >>> 31 | w30 << 1;
                zz[31] = w30 >>> 31 | zz[31] + (int) (acc30 >>> 32) << 1;
                // Karatsuba combination of the two half squares
                int eachOtherCarry = Nat256.addToEachOther(zz, 8, zz, 16);
                // With lo = x[0..7] and hi = x[8..15], 2·lo·hi = lo² + hi² − (hi − lo)². These
                // additions place lo² + hi² at word offset 8, and carry24 keeps the carry due at
                // word 24.
                int carry24 = eachOtherCarry + Nat256.addTo(zz, 24, zz, 16, Nat256.addTo(zz, 0, zz, 8, 0) + eachOtherCarry);
                int[] dx = new int[8];
                // dx receives |hi − lo|; its sign does not matter because it is squared next.
                Nat256.diff(x, 8, x, 0, dx, 0);
                int[] tt = new int[16];
                Nat256.square(dx, tt);
                // Subtracting (hi − lo)² at offset 8 completes the middle term, and the net carry
                // or borrow is then propagated from word 24 upward.
                Nat.addWordAt(32, Nat.subFrom(16, tt, 0, zz, 8) + carry24, zz, 24);
                // Add the contribution of the top word x[16]
                int x16 = x[16];
                // With x = X + x16·2^512, x² = X² + 2·x16·X·2^512 + x16²·2^1024. So each x[k]
                // times twice the top word is added at word 16 + k, and x16² plus the final carry
                // becomes zz[32].
                long x16Twice = x16 << 1 & 0xffffffffL;
                long carry = 0L;
                int k = 0;
                do {
                    long term = (x[k] & 0xffffffffL) * x16Twice;
                    int zzIndex = 16 + k;
                    long sum = term + (zz[zzIndex] & 0xffffffffL) + carry;
                    zz[zzIndex] = (int) sum;
                    carry = sum >>> 32;
                } while (++k < 16);
                zz[32] = x16 * x16 + (int) carry;
                return;
            }
            pos = nextPos;
            index = nextIndex;
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        // Nat.sub returns the borrow of the low 16 words as 0 or -1, which joins x[16] − y[16]. A
        // negative total means the difference went below zero, so P is added back.
        int c = Nat.sub(16, x, y, z) + x[16] + (-y[16]);
        if (c < 0) {
            // Propagate the borrow through the lower 16 words
            int borrow = 0;
            int k = 0;
            while (true) {
                if (k < 16) {
                    // Because P = 2^521 − 1, adding it means decrementing the low words by one and
                    // adding 512 to the top through the 9-bit mask. A word that wraps from 0 to -1
                    // passes the borrow on; if all 16 wrap, borrow becomes -1 and is taken from
                    // the top. Example: c = -1 with z[0] nonzero gives z[0] − 1 and top 511.
                    if (--z[k] == -1) {
                        k++;
                        continue;
                    }
                } else {
                    borrow = -1;
                }
                c = c + borrow & 0x1ff;
                break;
            }
        }
        z[16] = c;
    }

    public static Set getEmojiConsistencySet() {
        // Reflection lets this run where the platform class is absent. A missing class or method,
        // a failed invocation or any other throwable all yield an empty set.
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.emptySet();
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // Only a set made entirely of int[] entries is accepted
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.emptySet();
            return set;
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

    // Returns -1 if the value is zero, otherwise 0
    public static int isZero(int[] x) {
        int bits = 0;
        for (int k = 0; k < 17; k++) {
            bits |= x[k];
        }
        // ORing all 17 words makes bits zero only for the zero value. bits >>> 1 | bits & 1 is
        // non-negative and zero only when bits is, so subtracting 1 gives -1 or a value ≥ 0. The
        // arithmetic shift turns that into -1 or 0 without branching.
        return (bits >>> 1 | bits & 1) - 1 >> 31;
    }

    /**
     * Follows the same plan as squareUnreduced. Nat256.mul fills zz[0..15] with the low halves'
     * product, the rows below fill zz[16..31] with the high halves' product, the middle and
     * top-word terms are added, and reduce writes z. z is written only at the end, so it may alias
     * x or y.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] zz = new int[33];
        Nat256.mul(x, y, zz);
        // Product of the upper eight words of x and y, accumulated into zz[16..]
        long y8 = y[8] & 0xffffffffL;
        long y9 = y[9] & 0xffffffffL;
        long y10 = y[10] & 0xffffffffL;
        long y11 = y[11] & 0xffffffffL;
        long y12 = y[12] & 0xffffffffL;
        int word13 = y[13];
        int word14 = y[14];
        long y13 = word13 & 0xffffffffL;
        int word15 = y[15];
        long y14 = word14 & 0xffffffffL;
        long y15 = word15 & 0xffffffffL;
        long x8 = x[8] & 0xffffffffL;
        // Row 0 (x[8] times y[8..15]) writes zz[16..23] directly and puts its carry in zz[24].
        // Each later row r adds x[8+r] times y[8..15] into zz[16+r..23+r] and sets its carry in
        // zz[24+r].
        long p16 = x8 * y8;
        zz[16] = (int) p16;
        long p17 = x8 * y9 + (p16 >>> 32);
        zz[17] = (int) p17;
        long p18 = x8 * y10 + (p17 >>> 32);
        zz[18] = (int) p18;
        long p19 = x8 * y11 + (p18 >>> 32);
        zz[19] = (int) p19;
        long p20 = x8 * y12 + (p19 >>> 32);
        zz[20] = (int) p20;
        long p21 = x8 * y13 + (p20 >>> 32);
        zz[21] = (int) p21;
        long p22 = x8 * y14 + (p21 >>> 32);
        zz[22] = (int) p22;
        long p23 = x8 * y15 + (p22 >>> 32);
        zz[23] = (int) p23;
        zz[24] = (int) (p23 >>> 32);
        int pos = 16;
        int row = 1;
        while (row < 8) {
            int index1 = pos + 1;
            long xWord = x[8 + row] & 0xffffffffL;
            long sum1 = xWord * y8 + (zz[index1] & 0xffffffffL);
            zz[index1] = (int) sum1;
            int index2 = pos + 2;
            long sum2 = xWord * y9 + (zz[index2] & 0xffffffffL) + (sum1 >>> 32);
            zz[index2] = (int) sum2;
            int index3 = pos + 3;
            long sum3 = xWord * y10 + (zz[index3] & 0xffffffffL) + (sum2 >>> 32);
            zz[index3] = (int) sum3;
            int index4 = pos + 4;
            long sum4 = xWord * y11 + (zz[index4] & 0xffffffffL) + (sum3 >>> 32);
            zz[index4] = (int) sum4;
            int index5 = pos + 5;
            long sum5 = xWord * y12 + (zz[index5] & 0xffffffffL) + (sum4 >>> 32);
            zz[index5] = (int) sum5;
            int index6 = pos + 6;
            long sum6 = xWord * y13 + (zz[index6] & 0xffffffffL) + (sum5 >>> 32);
            zz[index6] = (int) sum6;
            int index7 = pos + 7;
            long sum7 = xWord * y14 + (zz[index7] & 0xffffffffL) + (sum6 >>> 32);
            zz[index7] = (int) sum7;
            int index8 = pos + 8;
            long sum8 = xWord * y15 + (zz[index8] & 0xffffffffL) + (sum7 >>> 32);
            zz[index8] = (int) sum8;
            zz[pos + 9] = (int) (sum8 >>> 32);
            row++;
            pos = index1;
        }
        // Karatsuba combination of the two half products
        int eachOtherCarry = Nat256.addToEachOther(zz, 8, zz, 16);
        int k = 0;
        // x_lo·y_hi + x_hi·y_lo = x_lo·y_lo + x_hi·y_hi − (x_hi − x_lo)(y_hi − y_lo). These
        // additions place the first two terms at word offset 8.
        int carry24 = Nat256.addTo(zz, 24, zz, 16, Nat256.addTo(zz, 0, zz, 8, 0) + eachOtherCarry) + eachOtherCarry;
        int[] dx = new int[8];
        int[] dy = new int[8];
        // diff stores each absolute difference and returns which operand was larger. When the two
        // results differ, the true product of differences is negative, so its magnitude tt is
        // added rather than subtracted.
        int signsDiffer = Nat256.diff(x, 8, x, 0, dx, 0) != Nat256.diff(y, 8, y, 0, dy, 0) ? 1 : 0;
        int[] tt = new int[16];
        Nat256.mul(dx, dy, tt);
        Nat.addWordAt(32, carry24 + (signsDiffer != 0 ? Nat.addTo(16, tt, 0, zz, 8) : Nat.subFrom(16, tt, 0, zz, 8)), zz, 24);
        // Add the contributions of the top words x[16] and y[16]
        int x16 = x[16];
        int y16 = y[16];
        long x16Long = x16 & 0xffffffffL;
        long y16Long = y16 & 0xffffffffL;
        long carry = 0L;
        do {
            int yWord = y[k];
            int xLow = x[k];
            int zzIndex = 16 + k;
            // With x = X + x16·2^512 and y = Y + y16·2^512, the product gains (x16·Y +
            // y16·X)·2^512 at word 16 + k and x16·y16·2^1024 in zz[32].
            long sum = (xLow & 0xffffffffL) * y16Long + (yWord & 0xffffffffL) * x16Long + (zz[zzIndex] & 0xffffffffL) + carry;
            zz[zzIndex] = (int) sum;
            carry = sum >>> 32;
        } while (++k < 16);
        zz[32] = x16 * y16 + (int) carry;
        reduce(zz, z);
    }

    /**
     * Unwraps an IncompleteStateBox to the Incomplete it holds. Any other object, or a box whose
     * state is null, is returned unchanged.
     */
    public static final Object unboxState(Object state) {
        IncompleteStateBox box;
        if (state instanceof IncompleteStateBox) {
            box = (IncompleteStateBox) state;
        } else {
            box = null;
        }
        if (box != null) {
            Incomplete inner = box.state;
            if (inner != null) {
                state = inner;
            }
        }
        return state;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ProvidedService(container.get(PrimaryDependency.class), container.get(SecondaryDependency.class));
    }
}
