/*
 * Wraps Crossfade, BadgedBox and SnackbarHost behind static entry points. Each takes its lambdas
 * as untyped Function objects, plus a Composer and an Int. Every entry point runs its composable
 * through runComposable with the given composer, casts each lambda to the composable function type
 * the library parameter has, and replaces null arguments with the library's usual defaults. The
 * changed Int is accepted but never read. Because the casts are unchecked, a lambda of the wrong
 * shape fails only when the library invokes it, not at the call here.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package widgets
import androidx.compose.animation.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.runComposable

// Readable renamed names of material3 and animation composables (see /work/shared/names.tsv).

typealias SheetModel = SnackbarHostState

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** CrossfadeKt: the two Crossfade overloads, called in compiled form. */
object AnimatedWidgets {
    /**
     * A null modifier, spec or label falls back to Modifier, tween() and "Crossfade". The spec is
     * taken as FiniteAnimationSpec<Float>, the type of Crossfade's animationSpec parameter.
     */
    @JvmStatic fun crossfadeValue(
        targetState: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<*>?, label: String?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        Crossfade(
            targetState, modifier ?: Modifier, animationSpec.cast<FiniteAnimationSpec<Float>?>() ?: tween(), label ?: "Crossfade",
            content.cast<@Composable (Any?) -> Unit>()
        )
    }

    /**
     * Crossfades on an existing Transition rather than creating one. A null contentKey becomes the
     * identity function, so each distinct target state is keyed by itself.
     */
    @JvmStatic fun crossfadeTransition(
        transition: Transition<*>?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<*>?,
        contentKey: Function1<*, *>?, content: Function3<*, *, *, *>, composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        (transition as Transition<Any?>).Crossfade(
            modifier ?: Modifier, animationSpec.cast<FiniteAnimationSpec<Float>?>() ?: tween(), contentKey?.cast<(Any?) -> Any?>() ?: { it },
            content.cast<@Composable (Any?) -> Unit>()
        )
    }
}

/** BadgeKt: BadgedBox(badge, modifier, content), called in compiled form. */
object BarLayout {
    @JvmStatic fun bar(
        badge: Function3<*, *, *, *>, modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // Both lambdas run with BoxScope as receiver, so the badge can align itself within the box
        // that holds the content.
        BadgedBox(
            badge.cast<@Composable BoxScope.() -> Unit>(), modifier ?: Modifier,
            content.cast<@Composable BoxScope.() -> Unit>()
        )
    }
}

/** SnackbarHostKt: SnackbarHost(hostState, modifier, snackbar), called in compiled form. */
object Sheets {
    @JvmStatic fun sheet(
        hostState: SnackbarHostState, modifier: Modifier?, snackbar: Function3<*, *, *, *>, composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // The snackbar lambda is called with the SnackbarData that hostState currently shows.
        SnackbarHost(hostState, modifier ?: Modifier, snackbar.cast<@Composable (SnackbarData) -> Unit>())
    }
}
