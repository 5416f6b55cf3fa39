/*
 * Remembers an activity-result launcher inside runComposable, with changed set to 0. Each result
 * is forwarded to onResult, and whatever onResult returns is discarded.
 */
package results

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import app.ui3.runComposable

/** ActivityResultRegistryKt.rememberLauncherForActivityResult. */
object ResultLaunchers {
    @JvmStatic fun <I, O> rememberLauncher(contract: ActivityResultContract<I, O>, onResult: Function1<O, Any?>, composer: Composer): ManagedActivityResultLauncher<I, O> =
        runComposable(composer, 0) { rememberLauncherForActivityResult(contract) { onResult(it) } }
}

