/*
 * Process-wide LRU cache of BackgroundRequest values keyed by string, reached through getInstance.
 * It holds up to 20 entries and evicts the least recently used. A null key is ignored by put and
 * returns null from get.
 */
package util;

import androidx.collection.LruCache;

import model.BackgroundRequest;

public class ItemCache {
    private static final ItemCache shared = new ItemCache();
    private final LruCache<String, BackgroundRequest> cache = new LruCache<>(20);

    ItemCache() {

    }

    public static ItemCache getInstance() {
        return shared;
    }

    public BackgroundRequest get(String key) {
        if (key == null) return null;
        return cache.get(key);
    }

    public void put(String key, BackgroundRequest descriptor) {
        if (key == null) return;
        cache.put(key, descriptor);
    }
}
