/*
 * Accumulates the bytes of NAL units whose type equals the one fixed at construction. startNal
 * begins capturing only for a matching type, appendData copies bytes while capturing, and endNal
 * trims trailing padding and marks the unit ended, leaving buffer[0..writtenLength) as start code
 * plus payload. reset clears both flags without touching the bytes.
 */
package app.common.core.shared.support.util;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/**
 * Collects the bytes of NAL units of one type.
 */
public final class NalUnitBuffer {

    public byte[] buffer;
    public boolean writing;
    public boolean ended;
    public int writtenLength;

    public final int nalUnitType;

    public NalUnitBuffer(int nalUnitType) {
        this.nalUnitType = nalUnitType;
        // Start code prefix 0x000001.
        buffer = new byte[131];
        buffer[2] = 1;
    }

    /**
     * Despite its name, length is an end index: offset 4 and length 10 copy target[4..9], six
     * bytes.
     */
    public final void appendData(int offset, int length, byte[] target) {
        if (!writing) {
            return;
        }
        int appendLength = length - offset;
        // Growth doubles the needed size: with a 131-byte buffer, writtenLength 3 and 200 new
        // bytes, the buffer becomes (3 + 200) * 2 = 406 bytes.
        if (buffer.length < writtenLength + appendLength) {
            buffer = Arrays.copyOf(buffer, (writtenLength + appendLength) * 2);
        }
        System.arraycopy(target, offset, buffer, writtenLength, appendLength);
        writtenLength += appendLength;
    }

    /**
     * Returns false and changes nothing when no unit of this type was being written, so callers
     * can tell whether buffer holds a finished unit.
     */
    public final boolean endNal(int discardPaddingLength) {
        if (!writing) {
            return false;
        }
        writtenLength -= discardPaddingLength;
        writing = false;
        ended = true;
        return true;
    }

    public final void reset() {
        writing = false;
        ended = false;
    }

    public final void startNal(int nalUnitType) {
        // Calling startNal again before endNal or reset fails this assertion.
        Assertions.checkState(!writing);
        writing = nalUnitType == this.nalUnitType;
        if (writing) {
            // Keep the three-byte start code at the front of the buffer.
            writtenLength = 3;
            ended = false;
        }
    }
}
