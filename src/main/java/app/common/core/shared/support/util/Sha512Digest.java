package app.common.core.shared.support.util;

public final class Sha512Digest extends LongDigest {

    /**
     * Output is 64 bytes: eight 64-bit state words.
     */
    @Override
    public final String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public final int getDigestLength() {
        return 64;
    }

    @Override
    public final int doFinal(int outOff, byte out[]) {
        // finish() runs before the state words are written out.
        finish();

        // Each word is written big-endian at its own 8-byte offset, from outOff to outOff + 63.
        BigIntOps.longToBigEndian(out, stateWord0, outOff);
        BigIntOps.longToBigEndian(out, stateWord1, outOff + 8);
        BigIntOps.longToBigEndian(out, stateWord2, outOff + 16);
        BigIntOps.longToBigEndian(out, stateWord3, outOff + 24);
        BigIntOps.longToBigEndian(out, stateWord4, outOff + 32);
        BigIntOps.longToBigEndian(out, stateWord5, outOff + 40);
        BigIntOps.longToBigEndian(out, stateWord6, outOff + 48);
        BigIntOps.longToBigEndian(out, stateWord7, outOff + 56);

        // Resetting after output lets the same instance start a new digest at once.
        reset();

        return getDigestLength();
    }

    /**
     * Resets the state words to the SHA-512 initial values.
     */
    @Override
    public final void reset() {
        // The parent state is cleared before the state words are set.
        super.reset();

        stateWord0 = 7640891576956012808L;
        stateWord1 = -4942790177534073029L;
        stateWord2 = 4354685564936845355L;
        stateWord3 = -6534734903238641935L;
        stateWord4 = 5840696475078001361L;
        stateWord5 = -7276294671716946913L;
        stateWord6 = 2270897969802886507L;
        stateWord7 = 6620516959819538809L;
    }
}
