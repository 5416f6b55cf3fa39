/*
 * Store, look up, trim and clear operations for bitmaps with metadata, keyed by a_2.
 */
package image.cache;

import android.graphics.Bitmap;

import image.cache.a_2;
import image.cache.b_2;

import java.util.Map;

public interface CacheCallbacks
{
    void store(a_2 key, Bitmap bitmap, Map metadata);
    b_2 lookup(a_2 key);
    void trimToLevel(int level);
    void evictAll();
}
