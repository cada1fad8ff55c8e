package app.common.core.shared.support.util;

/** A slice of a byte array: the array, the offset of its first byte and its length. */
public final class ByteSlice {
    public final byte[] data;
    public final int offset;
    public final int length;

    public ByteSlice(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
