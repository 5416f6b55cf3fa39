/*
 * Gives short aliases and static entry points for Compose layout, lifecycle and inset helpers:
 * arrangements, column, row and box measure policies, keyboard padding, a spacer, lazy-list keys,
 * string joining, view-model owner lookup and the scope canceller. The composable calls run
 * through runComposable with the caller's Composer, so they must be made during that composer's
 * composition. The inset helper turns a raw side mask into WindowInsetsSides before calling only.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package a0
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui3.runComposable
import app.ui3.runComposable
import kotlinx.coroutines.CoroutineScope

// Renamed names of androidx.compose.foundation.layout (see /work/shared/names.tsv).

typealias r0_2 = PaddingValues
/**
 * Aliases for the two one-axis arrangement types; a spacedBy result from j.g fits both, since it
 * is a HorizontalOrVertical.
 */
typealias h_2 = Arrangement.Vertical
typealias f_2 = Arrangement.Horizontal

/** Arrangement. */
object j {
    /**
     * Start and Top are the default arrangements of Row and Column; as JvmField they are read as
     * plain static fields.
     */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /**
     * SpaceBetween implements both axes, so one field serves rows and columns: free space goes
     * between children and none at the edges.
     */
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** Arrangement.spacedBy(space). */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    /**
     * The same gap given as a Dp. The Float overload above wraps its number as dp, so g(8f) and
     * g(Dp(8f)) build equal arrangements.
     */
    @JvmStatic fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

/** ColumnKt. */
object s_2 {
    /**
     * Runs columnMeasurePolicy, a composable, through runComposable with the caller's composer and
     * changed mask, so it may only be called while that composer is composing.
     */
    @JvmStatic fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        runComposable(composer, changed) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** RowKt. */
object x0_2 {
    /**
     * Row counterpart of s_2.a: the horizontal arrangement places children along the row, and the
     * vertical alignment sets each child's cross-axis position.
     */
    @JvmStatic fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        runComposable(composer, changed) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/** BoxKt. */
object o_2 {
    /**
     * Unlike the column and row helpers, this needs no Composer, so it takes none.
     */
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** WindowInsetsPadding_androidKt + SpacerKt. */
object c_2 {
    /**
     * Adds padding equal to the on-screen keyboard's inset, so content moves up while the keyboard
     * is shown.
     */
    @JvmStatic fun d(mod: Modifier): Modifier = mod.imePadding()
    /**
     * Emits a Spacer into the caller's composition with changed fixed at 0; its size comes only
     * from mod.
     */
    @JvmStatic fun a(mod: Modifier, composer: Composer) = runComposable(composer, 0) { Spacer(mod) }
}

/** The key of the lazy `items(list, key = ...)`: the user's key of the item at an index. */
@Suppress("UNCHECKED_CAST")
fun h1_2(key: Function1<*, *>, kind: Int, items: List<*>): (Int) -> Any = { index -> (key as (Any?) -> Any)(items[index]) }

/** Static helpers merged by the shrinker. */
object v0_2 {
    /** String concatenation (Intrinsics.stringPlus). */
    @JvmStatic fun v(prefix: String?, value: Any?): String = prefix + value

    /** Opens the two replace groups of an inlined `viewModel()` and reads LocalViewModelStoreOwner.current. */
    @JvmStatic fun g(composer: Composer, key: Int, innerKey: Int, inner: Composer): ViewModelStoreOwner? {
        // Both groups are opened here and left open. The caller must end the inner group and then
        // the outer one after using the owner, or the group stack is left unbalanced.
        composer.startReplaceGroup(key)
        inner.startReplaceGroup(innerKey)
        // Reads the owner inside the inner group; the result is null when no ViewModelStoreOwner
        // can be found for this composition.
        return runComposable(inner, 0) { LocalViewModelStoreOwner.current }
    }

    /** rememberCoroutineScope's tail: remembers the scope's canceller in the composition. */
    @JvmStatic fun p(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        // The canceller is a RememberObserver, so once it is remembered, leaving the composition
        // cancels the wrapped scope.
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        // Stores the canceller in the remembered slot at the composer's current position, so later
        // recompositions find it there and reuse its scope.
        composer.updateRememberedValue(canceller)
        return canceller
    }
}

/** LimitInsets(insets, sides) = insets.only(sides), the sides as their raw mask. */
object m0_2 {
    /**
     * Builds the sides from the mask one side at a time and applies WindowInsets.only. When no
     * side matches, the result is zero insets on every edge and only is not called.
     */
    @JvmStatic fun only(insets: WindowInsets, sides: Int): WindowInsets {
        // The raw mask as WindowInsetsSides: Start 0x9, End 0x6, Top 0x10, Bottom 0x20.
        var result: WindowInsetsSides? = null
        // Start and End each need both of their bits. Sides 0x29 keeps Start (0x29 and 0x9 is 0x9)
        // and Bottom; sides 0x1 matches nothing, since 0x1 and 0x9 is 0x1, not 0x9.
        for ((part, bits) in listOf(WindowInsetsSides.Start to 0x9, WindowInsetsSides.End to 0x6, WindowInsetsSides.Top to 0x10, WindowInsetsSides.Bottom to 0x20)) {
            // The first match starts result and each later one is added with plus, so the order of
            // the list does not change which sides are kept.
            if (sides and bits == bits) result = result?.plus(part) ?: part
        }
        // A null result means no side matched, for example with sides 0.
        return if (result == null) WindowInsets(0, 0, 0, 0) else insets.only(result)
    }
}
