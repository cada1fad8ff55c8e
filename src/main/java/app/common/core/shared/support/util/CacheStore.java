package app.common.core.shared.support.util;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface CacheStore {

    // 从缓存中获取 key 对应的文件
    File getFile(Key key);

    // 通过 body 写入 key 对应的缓存数据
    void putData(Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer body);

    /**
     * Marker interface with no methods.
     */
    interface Callback { }
}
