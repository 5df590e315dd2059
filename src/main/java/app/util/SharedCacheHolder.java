/*
 * Holds one process-wide Cache, built with the argument 16, in a static field.
 */
package app.util;

import cache.Cache;

public abstract class SharedCacheHolder {
    public static final Cache cache = new Cache(16);
}
