/*
 * Three entry objects all forward to one private helper, which draws coil's AsyncImage through
 * runComposable. The helper uses Modifier when the modifier is null. It uses ContentScale.Fit when
 * bit 6 of the default mask is set or contentScale is null. The changed Int of each entry point is
 * dropped before the helper is reached.
 */
package z7
import androidx.compose.ui.layout.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui3.runComposable
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

// Renamed names of coil.compose (see /work/shared/names.tsv).

typealias f_2 = AsyncImagePainter.State

/**
 * SingletonAsyncImageKt.AsyncImage(model, contentDescription, modifier, contentScale) in compiled
 * form; R8 dropped the parameters no caller set. Mask bit 6 defaults contentScale (Fit).
 */
private fun asyncImage(
    model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
    composer: Composer, default: Int
) = runComposable(composer, 0) {
    // Example: default = 64 with contentScale Crop still draws with Fit, because the mask test is
    // checked before the passed value.
    AsyncImage(
        model, contentDescription, modifier ?: Modifier,
        contentScale = if (default and 64 != 0 || contentScale == null) ContentScale.Fit else contentScale
    )
}

/** SingletonAsyncImageKt (readable name). */
object ImageComposables {
    /**
     * Forwards unchanged to asyncImage; RemoteImage.show and n_2.b do the same.
     */
    @JvmStatic fun NetworkImage(
        model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int
    ) = asyncImage(model, contentDescription, modifier, contentScale, composer, default)
}

/** SingletonAsyncImageKt (readable name). */
object RemoteImage {
    @JvmStatic fun show(
        model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int
    ) = asyncImage(model, contentDescription, modifier, contentScale, composer, default)
}

/** SingletonAsyncImageKt. */
object n_2 {
    @JvmStatic fun b(
        model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int
    ) = asyncImage(model, contentDescription, modifier, contentScale, composer, default)
}
