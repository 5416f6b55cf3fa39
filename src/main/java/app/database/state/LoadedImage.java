/*
 * Immutable result of an image load: the Drawable, a fromCache flag, the ImageRequest that
 * produced it, and a content description string. All four are final and set once in the
 * constructor.
 */
package app.database.state;

import request.ImageRequest;
import android.graphics.drawable.Drawable;

public final class LoadedImage {
    public final Drawable drawable;
    public final boolean fromCache;
    public final ImageRequest request;
    public final String contentDescription;

    public LoadedImage(
            Drawable drawable,
            boolean fromCache,
            ImageRequest request,
            String contentDescription
    ) {
        this.drawable = drawable;
        this.fromCache = fromCache;
        this.request = request;
        this.contentDescription = contentDescription;
    }
}
