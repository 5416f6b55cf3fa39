/*
 * Holds one CacheCallbacks alongside one n_2 source; neither can be reassigned.
 */
package image.cache;

import b1.n_2;

public final class CachePair
{
    public final CacheCallbacks callback;
    public final n_2 source;
    public CachePair(CacheCallbacks callback, n_2 source)
    {
        this.callback = callback;
        this.source = source;
    }
}
