/*
 * Holds a single static Paint created once at class load.
 */
package app.cache;

import android.graphics.Paint;

public abstract class Paints {
    // ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG
    public static final Paint paint = new Paint(3);
}
