/*
 * Gives Compose helpers plain-function entry points that take an explicit Composer. Each one runs
 * its composable call through runComposable and then returns or forwards the result.
 */
@file:Suppress("UNCHECKED_CAST")

package screens

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.ui3.runComposable

// Readable renamed names of material3 and navigation-compose statics (see /work/shared/names.tsv).

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** OutlinedTextFieldDefaults. */
object FieldDefaults {
    /** OutlinedTextFieldDefaults.colors() for a compiled-form caller. */
    @JvmStatic fun colors(composer: Composer): TextFieldColors {
        // The composable call can run only inside runComposable's block, so its result is captured
        // in this local and read after the block returns.
        var colors: TextFieldColors? = null
        runComposable(composer, 0) { colors = OutlinedTextFieldDefaults.colors() }
        return colors!!
    }
}

/** NavBackStackEntryProviderKt. */
object ScreenParts {
    /** NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content) in compiled form. */
    @JvmStatic fun section(
        entry: NavBackStackEntry, holder: SaveableStateHolder, content: Function2<*, *, *>, composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // Provides the entry's lifecycle, view model store and saved state to the content, with
        // the saved state kept in the holder.
        entry.LocalOwnersProvider(holder, content.cast<@Composable () -> Unit>())
    }
}
