package app.common.core.shared.support.util;

import java.io.File;

public interface CacheStore {

    // 从缓存中获取 key 对应的文件
    File getFile(CacheKey key);

    // 通过 body 写入 key 对应的缓存数据
    void putData(CacheKey key, CacheWriter body);

    /**
     * Marker interface with no methods.
     */
    interface Callback { }
}
