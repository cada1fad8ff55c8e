/*
 * LRU store for memory cache entries whose capacity is counted in bytes: each entry's recorded
 * size is its weight, and every entry that is removed, evicted or replaced is passed to the owning
 * cache's weak cache.
 */
package app.common.core.shared.support.util;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;

public final class BitmapLruCache extends LruCache {
    public final LruMemoryCache owner;

    public BitmapLruCache(int i, LruMemoryCache lruMemoryCache) {
        super(i);
        this.owner = lruMemoryCache;
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return ((LruMemoryCache.Entry) value).size;
    }

    @Override
    public final void entryRemoved(boolean z, Object key, Object oldValue, Object newValue) {
        LruMemoryCache.Entry entry = (LruMemoryCache.Entry) oldValue;
        this.owner.callback.set((MemoryCache.Key) key, entry.bitmap, entry.extras, entry.size);
    }
}
