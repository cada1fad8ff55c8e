package app.common.core.shared.support.util;

import coil.disk.DiskLruCache;

import java.io.IOException;

import okio.ByteString;

/**
 * Every method maps null from the cache to null, so callers must check each returned Editor or
 * Snapshot.
 */
public final class DiskCache2 implements DiskCache {
    public final DiskLruCache cache;
    public final CacheFileSystem fileSystem;

    public DiskCache2(long maxSize, kotlinx.coroutines.f dispatcher, CacheFileSystem fileSystem, CachePath directory) {
        this.fileSystem = fileSystem;
        this.cache = new DiskLruCache(maxSize, dispatcher, fileSystem, directory);
    }

    @Override
    public final CacheFileSystem getFileSystem() {
        return this.fileSystem;
    }

    // Entries are stored under the hex SHA-256 of the key.
    @Override
    public final Editor get(String key) throws IOException {
        // Any key length gives a fixed 64-character lowercase hex name, and edit below hashes the
        // same way so both reach the same entry.
        String hash = ByteString.a.c(key).sha256().hex();
        DiskLruCache.a editor = this.cache.d(hash);
        return editor == null ? null : new Editor(editor);
    }

    @Override
    public final Snapshot edit(String key) throws IOException {
        String hash = ByteString.a.c(key).sha256().hex();
        DiskLruCache.c snapshot = this.cache.e(hash);
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    /**
     * Slot 0 holds metadata and slot 1 holds data, the same indexes that Snapshot reads.
     */
    public final class Editor {
        public final DiskLruCache.a editor;

        public Editor(DiskLruCache.a editor) {
            this.editor = editor;
        }

        public final CachePath newMetadataSink() throws IOException {
            return this.editor.b(0);
        }

        public final CachePath newDataSink() throws IOException {
            return this.editor.b(1);
        }

        public final void abort() throws IOException {
            this.editor.a(false);
        }

        // Commits the edit and reopens the entry for reading while holding the cache lock.
        public final Snapshot commit() throws IOException {
            DiskLruCache.a current = this.editor;
            DiskLruCache lruCache = DiskCache2.this.cache;
            DiskLruCache.c snapshot;
            // Both steps hold the cache's monitor, so no other caller locking this cache can act
            // between the commit and the reopen.
            synchronized (lruCache) {
                current.a(true);
                snapshot = lruCache.e(current.a.a);
            }
            // A null from the reopen is passed on as null even though the commit already ran.
            if (snapshot != null) {
                return new Snapshot(snapshot);
            }
            return null;
        }
    }

    public final class Snapshot implements DiskCache.CacheEntry {
        public final DiskLruCache.c snapshot;

        public Snapshot(DiskLruCache.c snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final CachePath getMetadata() {
            DiskLruCache.c snap = this.snapshot;
            // Both accessors throw IllegalStateException rather than return a path once snap.b is
            // set.
            if (!snap.b) {
                return snap.a.c.get(0);
            }
            throw new IllegalStateException("snapshot is closed".toString());
        }

        @Override
        public final CachePath getData() {
            DiskLruCache.c snap = this.snapshot;
            if (!snap.b) {
                return snap.a.c.get(1);
            }
            throw new IllegalStateException("snapshot is closed".toString());
        }

        // Closes this snapshot and opens an editor for the same entry while holding the cache lock.
        @Override
        public final Editor openSnapshot() throws IOException {
            DiskLruCache.c snap = this.snapshot;
            DiskLruCache lruCache = DiskCache2.this.cache;
            DiskLruCache.a editor;
            // Closing and reopening share one lock so no other caller on this cache acts in
            // between, and this snapshot stays closed even when null is returned.
            synchronized (lruCache) {
                snap.close();
                editor = lruCache.d(snap.a.a);
            }
            return editor == null ? null : new Editor(editor);
        }

        @Override
        public final void close() throws IOException {
            this.snapshot.close();
        }
    }
}
