package app.common.core.shared.support.util;

import java.util.HashMap;
import java.util.Map;

/** Cached downloads by URL: the files in memory (urlCache) and where they are stored (urlStore). */
public class UrlCacheHolder {
    public final Cache urlCache = new Cache();
    public final Cache urlStore = new Cache();

    public static class Cache {
        public final Map<String, Object> items = new HashMap<>();
    }
}
