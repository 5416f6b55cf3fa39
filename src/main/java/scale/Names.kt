/*
 * Exposes Compose's crop content scale under a plain object, as a static field so Java code can
 * read it without going through the companion.
 */
package scale
import androidx.compose.ui.layout.*

import androidx.compose.ui.layout.ContentScale

// Readable renamed names of androidx.compose.ui.layout (see /work/shared/names.tsv).

/** ContentScale.Companion. */
object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}
