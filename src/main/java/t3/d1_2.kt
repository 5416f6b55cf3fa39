/*
 * Builds a SnackbarHelper from a remembered host state and coroutine scope.
 */
package t3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.complaint.SnackbarHelper
import app.ui3.runComposable

/** Compiled-form helpers of the screens in Dimension. */
object d1_2 {
    /** A remembered SnackbarHelper (host state and scope of this composition) for a compiled-form caller. */
    @JvmStatic fun n(composer: Composer): SnackbarHelper = runComposable(composer, 0) {
        val hostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // Keyed by scope, so the helper is rebuilt only when the scope changes, while the host
        // state lasts for the whole composition.
        remember(scope) { SnackbarHelper(hostState, scope) }
    }
}
