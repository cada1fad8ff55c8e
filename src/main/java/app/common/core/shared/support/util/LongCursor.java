/*
 * Cursor over long key-value pairs: next advances and reports whether a pair is available, then
 * getKey and getValue read that pair. EMPTY never advances and throws NoSuchElementException on
 * reads.
 */
package app.common.core.shared.support.util;

import java.util.NoSuchElementException;

public interface LongCursor {
    LongCursor EMPTY = new LongCursor.EmptyLongCursor();

    long getKey();

    long getValue();

    boolean next();

    class EmptyLongCursor implements LongCursor {
        @Override
        public final long getKey() {
            throw new NoSuchElementException();
        }

        @Override
        public final long getValue() {
            throw new NoSuchElementException();
        }

        @Override
        public final boolean next() {
            return false;
        }
    }
}
