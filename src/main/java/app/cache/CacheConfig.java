/*
 * Immutable caching switch plus a numeric limit; DEFAULT has caching disabled and a limit of zero.
 */
package app.cache;

public final class CacheConfig {
    public static final CacheConfig DEFAULT = new CacheConfig(false, 0);
    public final boolean enabled;
    public final int limit;

    public CacheConfig(boolean enabled, int limit) {
        this.enabled = enabled;
        this.limit = limit;
    }
}
