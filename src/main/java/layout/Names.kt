/*
 * Exposes Compose foundation layout pieces to Java callers: aliases for padding, arrangement and
 * insets types, fixed arrangements, measure policies for Box, Column and Row, a spacer, the scope
 * behind rememberCoroutineScope, and the cleanup of a held press. Helpers that take a composer run
 * through runComposable, so they must be called during composition. ScopeFactory.create also
 * writes the composer's current remembered slot, so where it is called within the composable
 * matters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.ui3.runComposable
import kotlin.coroutines.CoroutineContext

// Renamed names of androidx.compose.foundation.layout.

typealias Padding = PaddingValues
/**
 * Same type as Padding; the two names are interchangeable.
 */
typealias ContentPadding = PaddingValues
typealias HorizontalArrangement = Arrangement.Horizontal
typealias VerticalArrangement = Arrangement.Vertical
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias InsetsSpec = WindowInsets

/**
 * Resolves start against the layout direction: under Ltr it is the left padding, and under Rtl the
 * right one.
 */
fun PaddingValues.startPadding(layoutDirection: LayoutDirection): Dp = calculateStartPadding(layoutDirection)
/**
 * The fixed gap that the arrangement puts between children; arrangements without one, such as
 * Start, report 0.dp.
 */
fun Arrangement.Horizontal.spacing(): Dp = spacing

/** UnionInsets(first, second) = first.union(second). */
fun InsetsUnion(first: WindowInsets, second: WindowInsets): WindowInsets = first.union(second)

/** Arrangement. */
object Arrangements {
    // Both fields hold Arrangement.Top, so callers can use either one.
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val defaultVertical: Arrangement.Vertical = Arrangement.Top

    // This method lacks @JvmStatic, so Java reaches it only through the Arrangements instance.
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    // Takes the gap as a plain dp number, so spacedBy(8f) equals Arrangement.spacedBy(8.dp); Java
    // calls it as spacedByFloat.
    @JvmStatic @JvmName("spacedByFloat")
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

/** BoxKt. */
object BoxPolicies {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** ColumnScopeInstance. */
object ColumnContentScope {
    /**
     * ColumnScopeInstance is a single shared object, so every column content lambda can receive
     * this same scope.
     */
    @JvmField val instance: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance
}

/** ColumnKt. */
object ColumnPolicies {
    @JvmStatic fun columnPolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        runComposable(composer, changed) { columnMeasurePolicy(vertical, horizontal) }
}

/** RowKt. */
object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        runComposable(composer, changed) { rowMeasurePolicy(horizontal, vertical) }
}

/** SpacerKt. */
object Spacers {
    /**
     * Spacer takes only a modifier, so its size comes entirely from the size or weight modifiers
     * passed in.
     */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = runComposable(composer, 0) { Spacer(modifier) }
}

/**
 * EffectsKt: the remembered scope of rememberCoroutineScope(), stored in the composer's slot
 * as the inlined remember { } does.
 */
object ScopeFactory {
    /**
     * The canceller is stored as the current remembered value, so the caller must sit at the slot
     * where remember { } would read it. Once the composition forgets it, the canceller cancels the
     * scope and ends its coroutines.
     */
    @JvmStatic fun create(context: CoroutineContext, composer: Composer): RememberObserver =
        CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(context, composer))
            .also { composer.updateRememberedValue(it) }
}

/**
 * The onDispose of the press DisposableEffect(interactionSource) in foundation: a press still
 * held is cancelled and forgotten.
 */
class ObserverDisposer(
    private val pressState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val interactionSource: MutableInteractionSource,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves the composition or when its key changes.
     */
    override fun dispose() {
        val press = pressState.value as PressInteraction.Press?
        if (press != null) {
            // Emitting Cancel for the held press lets observers of the source end the press they
            // were tracking. Clearing the state afterwards makes a second dispose do nothing.
            interactionSource.tryEmit(PressInteraction.Cancel(press))
            pressState.value = null
        }
    }
}
