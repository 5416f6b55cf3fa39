package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-form Compose content for a caller in compiled form (`X(..., composer, changed)`): a
 * composable lambda is a `(Composer, Int) -> Unit` on the JVM.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)
