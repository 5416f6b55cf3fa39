/*
 * One cached bitmap with its metadata map and byte count; BitmapLruCache returns byteCount as the
 * entry's size.
 */
package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap
{
    public final Bitmap bitmap;
    public final Map metadata;
    public final int byteCount;
    public CachedBitmap(Bitmap bitmap, Map metadata, int byteCount)
    {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.byteCount = byteCount;
    }
}
