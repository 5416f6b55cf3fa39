/*
 * Immutable pair of a BitmapDrawable and a from-cache flag, compared by value over both fields; a
 * null drawable makes equals and hashCode throw NullPointerException.
 */
package app.cache;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapEntry {
    public final BitmapDrawable drawable;
    public final boolean fromCache;

    public BitmapEntry(BitmapDrawable drawable, boolean fromCache) {
        this.drawable = drawable;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmapEntry) {
                BitmapEntry entry = (BitmapEntry) other;
                return this.drawable.equals(entry.drawable) && this.fromCache == entry.fromCache;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a drawable hashing to 10 with fromCache true gives 10*31 + 1231 = 1541,
        // because Boolean.hashCode(true) is 1231 and Boolean.hashCode(false) is 1237.
        return (this.drawable.hashCode() * 31) + Boolean.hashCode(this.fromCache);
    }
}
