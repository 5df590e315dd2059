/*
 * Holds one process-wide Cache, built with the argument 16, in a static field.
 */
package app.util;

import androidx.collection.LruCache;

public abstract class SharedCacheHolder {
    public static final LruCache cache = new LruCache(16);
}
