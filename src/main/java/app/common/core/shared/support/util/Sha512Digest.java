/*
 * SHA-512 digest built on Bouncy Castle's LongDigest, which does the block processing and keeps
 * the eight 64-bit state words H1 to H8. This class supplies the initial state, writes the final
 * state out as the 64-byte result, and supports copying and saving state through Memoable and
 * getEncodedState. doFinal resets afterwards, so one instance can hash several messages in turn.
 */
package app.common.core.shared.support.util;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public final class Sha512Digest extends LongDigest {

    @Override
    public final String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public final int getDigestSize() {
        return 64;
    }

    @Override
    public final int doFinal(byte out[], int outOff) {
        // finish pads the message and processes the last block, so H1 to H8 hold the final hash
        // before they are written.
        finish();

        // Each word fills 8 bytes big-endian, so out needs 64 free bytes starting at outOff, the
        // count that getDigestSize returns.
        Pack.longToBigEndian(H1, out, outOff);
        Pack.longToBigEndian(H2, out, outOff + 8);
        Pack.longToBigEndian(H3, out, outOff + 16);
        Pack.longToBigEndian(H4, out, outOff + 24);
        Pack.longToBigEndian(H5, out, outOff + 32);
        Pack.longToBigEndian(H6, out, outOff + 40);
        Pack.longToBigEndian(H7, out, outOff + 48);
        Pack.longToBigEndian(H8, out, outOff + 56);

        // Resetting after output clears all state, so a finished digest cannot be extended, and
        // the next update starts a new message.
        reset();

        return getDigestSize();
    }

    /**
     * Resets the state words to the SHA-512 initial values.
     */
    @Override
    public final void reset() {
        // The parent reset clears the buffered bytes and counters before the state words are set.
        super.reset();

        H1 = 7640891576956012808L;
        H2 = -4942790177534073029L;
        H3 = 4354685564936845355L;
        H4 = -6534734903238641935L;
        H5 = 5840696475078001361L;
        H6 = -7276294671716946913L;
        H7 = 2270897969802886507L;
        H8 = 6620516959819538809L;
    }

    @Override
    public final Memoable copy() {
        // The copy gets this digest's full state, including bytes buffered but not yet processed,
        // so both can continue independently.
        Sha512Digest copy = new Sha512Digest();
        copy.copyIn(this);
        return copy;
    }

    @Override
    public final void reset(Memoable other) {
        // Any Memoable that is not a Sha512Digest fails this cast with ClassCastException.
        copyIn((Sha512Digest) other);
    }

    @Override
    public final byte[] getEncodedState() {
        // The array size comes from LongDigest, and populateState fills it with this digest's
        // current state.
        byte[] encoded = new byte[getEncodedStateSize()];
        populateState(encoded);
        return encoded;
    }

    @Override
    protected final CryptoServiceProperties cryptoServiceProperties() {
        // Reports 256 bits of security strength, the usual collision-resistance rating for a
        // 512-bit hash, along with the purpose set on the digest.
        return new DefaultServiceProperties(getAlgorithmName(), 256, this, purpose);
    }
}
