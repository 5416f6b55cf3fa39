package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-form Compose content for a caller in compiled form (`X(..., composer, changed)`): a
 * composable lambda is a `(Composer, Int) -> T` on the JVM; the content's value is returned.
 */
@Suppress("UNCHECKED_CAST")
fun <T> runComposable(composer: Composer, changed: Int, content: @Composable () -> T): T =
    // The caller's flags describe the caller's parameters, not this parameterless content: passed on
    // as they are, a first parameter reported unchanged (bit 1) makes the content skip even when
    // another parameter changed. The force bit makes the content run; what it calls still skips.
    (content as (Composer, Int) -> T)(composer, changed or 1)
