package app.common.core.shared.support.util;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The strong memory cache's calls that LruMemoryCache serves (Coil's StrongMemoryCache names more
 * members than the copy has).
 */
public interface StrongBitmapCache {
    MemoryCache.Value get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> extras);

    void trimMemory(int level);
}
