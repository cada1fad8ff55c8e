/*
 * Abstract writer that holds another ChainedWriter, given at construction, and leaves writeTo to
 * subclasses.
 */
package app.common.core.shared.support.util;

public abstract class ChainedWriter {
    public static final ByteSlice EMPTY = new ByteSlice(null, 0, 0);
    public final ChainedWriter delegate;

    public abstract void writeTo(WriteTarget target, byte[] data);

    public ChainedWriter(ChainedWriter delegate) {
        this.delegate = delegate;
    }
}
