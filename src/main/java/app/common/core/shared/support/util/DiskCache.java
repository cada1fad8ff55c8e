/*
 * Declares a string-keyed disk cache API and a Builder that sizes the cache from the total
 * capacity of the volume holding its directory. The result is clamped between minSize and maxSize.
 * The Builder stores the directory, the size settings, the system FileSystem and an IO cleaner
 * dispatcher, then hands them to DiskCache2 in build().
 */
package app.common.core.shared.support.util;

import android.os.StatFs;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import java.io.IOException;

import kotlin.ranges.RangesKt;
import okio.FileSystem;
import okio.Path;

public interface DiskCache {

    public static final class Builder {

        public final CoroutineDispatcher cleaner;
        public Path directory;
        public final long maxSize;
        public final double maxSizeFraction;

        public final FileSystem dispatcher = FileSystem.SYSTEM;
        public final long minSize = 10485760;

        public Builder() {
            this.maxSizeFraction = 0.02;
            this.maxSize = 262144000L;
            this.cleaner = Dispatchers.getIO();
        }

        /**
         * The directory must be set before build(), or it throws IllegalStateException. A fraction
         * of 0 or below gives size 0.
         */
        public final DiskCache2 build() {
            long size;
            Path directory = this.directory;
            if (directory == null) {
                throw new IllegalStateException("directory == null".toString());
            }
            double d = this.maxSizeFraction;
            if (d > 0.0d) {
                try {
                    // The directory is created first so StatFs gets an existing path; any failure
                    // here falls back to minSize.
                    directory.toFile().mkdirs();
                    StatFs statFs = new StatFs(directory.toFile().getAbsolutePath());
                    // Block count times block size is the volume's total bytes. Example:
                    // 64,000,000,000 bytes times 0.02 is 1,280,000,000, clamped down to 262144000.
                    // A 200,000,000-byte volume gives 4,000,000, raised to 10485760.
                    size = RangesKt.coerceIn((long) (d * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception unused) {
                    size = this.minSize;
                }
            } else {
                size = 0;
            }
            return new DiskCache2(size, this.cleaner, this.dispatcher, directory);
        }
    }

    public interface CacheEntry extends Closeable {
        DiskCache2.Editor openSnapshot() throws IOException;

        Path getData();

        Path getMetadata();
    }

    DiskCache2.Editor edit(String key) throws IOException;

    DiskCache2.Snapshot get(String key) throws IOException;

    FileSystem getFileSystem();
}
