package app.common.core.shared.support.util;

import coil.disk.DiskLruCache;

import java.io.IOException;

import kotlinx.coroutines.CoroutineDispatcher;
import okio.ByteString;
import okio.FileSystem;
import okio.Path;

/**
 * Every method maps null from the cache to null, so callers must check each returned Editor or
 * Snapshot.
 */
public final class DiskCache2 implements DiskCache {
    public final DiskLruCache cache;
    public final FileSystem fileSystem;

    public DiskCache2(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.cache = new DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2);
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    // Entries are stored under the hex SHA-256 of the key.
    @Override
    public final Editor edit(String key) throws IOException {
        // Any key length gives a fixed 64-character lowercase hex name, and get below hashes the
        // same way so both reach the same entry.
        String hash = ByteString.encodeUtf8(key).sha256().hex();
        DiskLruCache.Editor editor = this.cache.edit(hash);
        return editor == null ? null : new Editor(editor);
    }

    @Override
    public final Snapshot get(String key) throws IOException {
        String hash = ByteString.encodeUtf8(key).sha256().hex();
        DiskLruCache.Snapshot snapshot = this.cache.get(hash);
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    /**
     * Slot 0 holds metadata and slot 1 holds data, the same indexes that Snapshot reads.
     */
    public final class Editor {
        public final DiskLruCache.Editor editor;

        public Editor(DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public final Path newMetadataSink() throws IOException {
            return this.editor.file(0);
        }

        public final Path newDataSink() throws IOException {
            return this.editor.file(1);
        }

        public final void abort() throws IOException {
            this.editor.abort();
        }

        // Commits the edit and reopens the entry for reading while holding the cache lock.
        public final Snapshot commit() throws IOException {
            DiskLruCache.Editor current = this.editor;
            DiskLruCache lruCache = DiskCache2.this.cache;
            DiskLruCache.Snapshot snapshot;
            // Both steps hold the cache's monitor, so no other caller locking this cache can act
            // between the commit and the reopen.
            synchronized (lruCache) {
                current.commit();
                snapshot = lruCache.get(current.getEntry().getKey());
            }
            // A null from the reopen is passed on as null even though the commit already ran.
            if (snapshot != null) {
                return new Snapshot(snapshot);
            }
            return null;
        }
    }

    public final class Snapshot implements DiskCache.CacheEntry {
        public final DiskLruCache.Snapshot snapshot;

        public Snapshot(DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final Path getMetadata() {
            DiskLruCache.Snapshot snap = this.snapshot;
            // Both accessors throw IllegalStateException rather than return a path once snap is
            // closed.
            return snap.file(0);
        }

        @Override
        public final Path getData() {
            DiskLruCache.Snapshot snap = this.snapshot;
            return snap.file(1);
        }

        // Closes this snapshot and opens an editor for the same entry while holding the cache lock.
        @Override
        public final Editor openSnapshot() throws IOException {
            DiskLruCache.Snapshot snap = this.snapshot;
            DiskLruCache lruCache = DiskCache2.this.cache;
            DiskLruCache.Editor editor;
            // Closing and reopening share one lock so no other caller on this cache acts in
            // between, and this snapshot stays closed even when null is returned.
            synchronized (lruCache) {
                snap.close();
                editor = lruCache.edit(snap.getEntry().getKey());
            }
            return editor == null ? null : new Editor(editor);
        }

        @Override
        public final void close() throws IOException {
            this.snapshot.close();
        }
    }
}
