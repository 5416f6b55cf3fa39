/*
 * Reads LocalViewModelStoreOwner in the caller's composition; the result is null when no owner is
 * found there.
 */
package m4
import androidx.lifecycle.*

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui3.runComposable

/** LocalViewModelStoreOwner. */
object b_2 {
    @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? = runComposable(composer, 0) { LocalViewModelStoreOwner.current }
}
