/*
 * Caches compiled regular expressions by their source string and evicts the least recently used
 * entries beyond a fixed count. getPattern checks the cache, compiles on a miss, and stores the
 * result.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    private LruMap<String,Pattern> lruCache;

    public PatternCache(int cacheSize) {
        lruCache = new LruMap<>(cacheSize);
    }

    public Pattern getPattern(String regex) {

        // get and put each take the lock separately, so two threads that miss on the same regex
        // may both compile it; the later put simply overwrites the first with an equivalent
        // Pattern.
        Pattern pattern = lruCache.get(regex);
        if (pattern == null) {
            // An invalid regex throws PatternSyntaxException here, and nothing is cached.
            pattern = Pattern.compile(regex);
            lruCache.put(regex, pattern);
        }

        return pattern;
    }

    private static class LruMap<K, V> {
        private int capacity;
        private LinkedHashMap<K, V> map;

        public LruMap(int size) {
            capacity = size;
            // Access-ordered map that drops the least recently used entry once capacity is exceeded.
            map = new LinkedHashMap<K, V>(capacity * 4 / 3 + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > capacity;
                }
            };
        }

        /**
         * Synchronized because a get on an access-ordered map reorders its entries and so changes
         * the map.
         */
        public synchronized V get(K key) {
            return map.get(key);
        }

        public synchronized void put(K key, V value) {
            map.put(key, value);
        }

    }
}
