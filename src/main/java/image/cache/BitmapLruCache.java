/*
 * Sizes each cache entry by its CachedBitmap byte count. Whenever c is called for a key, it hands
 * the old entry's bitmap, metadata and byte count to the n_2 held in owner.l.
 */
package image.cache;

import b1.n_2;

import image.cache.a_2;

import r.o_2;

import t7.r_2;

public final class BitmapLruCache extends o_2
{
    public final r_2 owner;

    public BitmapLruCache(int size, r_2 owner)
    {
        super(size);
        this.owner = owner;
    }

    @Override
    public final void c(Object key, Object oldValue, Object newValue)
    {
        a_2 k = (a_2)key;
        CachedBitmap oldEntry = (CachedBitmap)oldValue;
        CachedBitmap newEntry = (CachedBitmap)newValue;

        n_2 source = (n_2)owner.l;
        source.h(k, oldEntry.bitmap, oldEntry.metadata, oldEntry.byteCount);
    }

    @Override
    public final int m(Object key, Object value)
    {
        a_2 k = (a_2)key;
        CachedBitmap v = (CachedBitmap)value;
        return v.byteCount;
    }
}
