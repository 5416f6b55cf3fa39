/*
 * Lets Java code show a Coil image from any model through AsyncImage, inside the caller's
 * composition.
 */
package images
import androidx.compose.ui.layout.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui3.runComposable
import coil.compose.AsyncImage

/** coil.compose.SingletonAsyncImageKt.AsyncImage(model, contentDescription, modifier, contentScale). */
object AsyncImages {
    @JvmStatic fun asyncImage(
        model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = runComposable(composer, changed) {
        // A null modifier becomes the empty Modifier and a null contentScale becomes
        // ContentScale.Fit. The defaults mask is never read, so only nulls select these fallbacks.
        AsyncImage(model, contentDescription, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit)
    }
}
