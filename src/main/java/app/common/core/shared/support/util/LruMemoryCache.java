/*
 * Strong memory cache for decoded bitmaps, bounded by total byte size and backed by a weak cache:
 * bitmaps too large to fit and entries the LRU cache drops are handed to the weak cache instead of
 * being forgotten.
 */
package app.common.core.shared.support.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;
import coil.memory.WeakMemoryCache;

import java.util.Map;

public final class LruMemoryCache implements StrongBitmapCache {
    public final BitmapLruCache cache;
    public final WeakMemoryCache callback;

    public LruMemoryCache(int i, WeakMemoryCache weakCache) {
        this.callback = weakCache;
        cache = new BitmapLruCache(i, this);
    }

    @Override
    public final void trimMemory(int i) {
        // Levels 40 and up empty the cache, and levels 10 to 19 halve it, for example trimming 8
        // MB to 4 MB; all other levels leave it as it is.
        if (i >= 40) {
            cache.evictAll();
        } else if (10 <= i && i < 20) {
            LruCache lruCache = cache;
            lruCache.trimToSize(lruCache.size() / 2);
        }
    }

    @Override
    public final MemoryCache.Value get(MemoryCache.Key key) {
        Entry entry = (Entry) cache.get(key);
        if (entry == null) {
            return null;
        }
        return new MemoryCache.Value(entry.bitmap, entry.extras);
    }

    @Override
    public final void set(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> map) {
        LruCache lruCache;
        // Size is in bytes; a bitmap larger than the whole budget goes straight to the weak cache,
        // after any older strong entry for the key is removed.
        int next = bitmap.getAllocationByteCount();
        lruCache = cache;
        if (next <= lruCache.maxSize()) {
            lruCache.put(key, new Entry(bitmap, map, next));
            return;
        }
        lruCache.remove(key);
        WeakMemoryCache configuration = callback;
        configuration.set(key, bitmap, map, next);
    }

    public static final class Entry {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;
        public final int size;

        public Entry(Bitmap bitmap, Map<String, ? extends Object> map, int i) {
            this.bitmap = bitmap;
            this.extras = (Map<String, Object>) map;
            this.size = i;
        }
    }
}
