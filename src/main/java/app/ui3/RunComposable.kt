package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-form Compose content for a caller in compiled form (`X(..., composer, changed)`): a
 * composable lambda is a `(Composer, Int) -> T` on the JVM; the content's value is returned.
 */
@Suppress("UNCHECKED_CAST")
fun <T> runComposable(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, changed)
