/*
 * Exposes CircleShape, which is a RoundedCornerShape with every corner at 50 percent, under the
 * name rounded.
 */
package shape
import androidx.compose.foundation.*

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

// Readable renamed names of androidx.compose.foundation.shape (see /work/shared/names.tsv).

/** RoundedCornerShapeKt. */
object Shapes {
    @JvmField val rounded: RoundedCornerShape = CircleShape
}
