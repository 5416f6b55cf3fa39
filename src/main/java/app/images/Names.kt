/*
 * Wraps coil's AsyncImage as RemoteImage. One entry is a plain composable operator. The other is a
 * static entry that takes the composer, a changed mask and a defaults mask, run through
 * runComposable.
 */
package app.images
import androidx.compose.ui.layout.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui3.runComposable
import coil.compose.AsyncImage

// Renamed names (see /work/shared/names.tsv): coil's AsyncImage.

object RemoteImage {
    /** AsyncImage(model, contentDescription, modifier, contentScale = contentScale). */
    @Composable
    operator fun invoke(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)

    /** The same in compiled form; bit 64 of `defaults` leaves contentScale to its default (Fit). */
    @JvmStatic fun show(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            // When bit 64 is clear, contentScale must be non-null or the !! throws. With defaults
            // = 64 a null contentScale is accepted.
            AsyncImage(model, contentDescription, modifier, contentScale = if (defaults and 64 != 0) ContentScale.Fit else contentScale!!)
        }
}
