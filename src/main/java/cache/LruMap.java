package cache;

import collection.SizedCache;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map that drops its eldest entry once the cache's size limit is exceeded.
public final class LruMap extends LinkedHashMap {
    public final SizedCache cache;

    public LruMap(SizedCache cache, int initialCapacity) {
        // true selects access order, so reads move entries to the tail and the eldest is the least
        // recently used.
        super(initialCapacity, 0.75F, true);
        this.cache = cache;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Read on every insert, so a changed maxSize applies from the next put.
        return this.size() > cache.maxSize;
    }
}
