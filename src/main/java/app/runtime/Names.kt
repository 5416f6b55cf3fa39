/*
 * Offers one static helper that applies a setter to the composer's current node through Compose's
 * Updater.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Renamed names (see /work/shared/names.tsv).

/** Updater. */
object NodeUpdater {
    @JvmStatic fun <T, V> set(setter: T.(V) -> Unit, value: V, composer: Composer) = Updater<T>(composer).set(value, setter)
}
