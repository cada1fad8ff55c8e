/*
 * Typed singleton markers for the kind of result wanted, a Bitmap, a byte array or a File, with
 * the type parameter carrying that result class.
 */
package app.common.core.shared.support.util;

import android.graphics.Bitmap;

import java.io.File;

public abstract class ResultType<A> {

    public static final class BitmapType extends ResultType<Bitmap> {
        /**
         * Shared instance; the class holds no state.
         */
        public static final BitmapType INSTANCE = new BitmapType();

        public BitmapType() {
        }
    }

    public static final class ByteArrayType extends ResultType<byte[]> {
        public static final ByteArrayType INSTANCE = new ByteArrayType();

        public ByteArrayType() {
        }
    }

    public static final class FileType extends ResultType<File> {
        public static final FileType INSTANCE = new FileType();

        public FileType() {
        }
    }
}
