/*
 * Static forwarders to Compose runtime state and effect functions, with Composer.Empty exposed as
 * a field.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import app.ui3.runComposable

// Renamed names of androidx.compose.runtime (see /work/shared/names.tsv).

/** SnapshotStateKt. */
object ComposeConstants {
    /**
     * Under this policy every write counts as a change, even of an equal value, so readers
     * recompose each time.
     */
    @JvmField val neverEqualPolicy: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

/** SnapshotStateKt + EffectsKt. */
object ComposeUpdater {
    /**
     * The policy decides whether a write of a new value notifies readers.
     */
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>) = androidx.compose.runtime.mutableStateOf(value, policy)
    /** DisposableEffect(key, effect). */
    @JvmStatic fun effect(key: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
        runComposable(composer, 0) { DisposableEffect(key, effect) }
}

/** Composer.Companion. */
object ComposerEmpty {
    /**
     * The marker the Composer returns for a slot that has nothing remembered yet.
     */
    @JvmField val empty: Any = Composer.Empty
}
