/*
 * Key object that pairs a CacheTag with a new LimiterImpl created from the size passed to the
 * constructor.
 */
package app.cache;

import concurrency.LimiterConstants;
import concurrency.LimiterImpl;

public final class CacheKey {
    public final CacheTag tag;
    /**
     * Each constructor call creates its own LimiterImpl, so no two CacheKey instances hold the
     * same limiter object.
     */
    public final LimiterImpl buffer;

    public CacheKey(int size, CacheTag tag) {
        this.tag = tag;
        int defaultLimit = LimiterConstants.DEFAULT_LIMIT;
        this.buffer = new LimiterImpl(size);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
