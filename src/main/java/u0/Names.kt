/*
 * A single entry point that shows pull-to-refresh around content, for callers holding a composer
 * and untyped function objects. A null modifier, state, alignment or indicator each falls back to
 * a default. There are two branches because the indicator slot takes no null: without an
 * indicator, the library's default indicator is drawn. The content and indicator casts are
 * unchecked, so a function object of the wrong shape fails only when the box composes it.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package u0
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui3.runComposable

// Renamed names of androidx.compose.material3.pulltorefresh (see /work/shared/names.tsv).

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** PullToRefreshKt. */
object h_2 {
    /**
     * PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator,
     * content) in compiled form; R8 folded the defaults mask: null state, alignment and indicator
     * take their defaults.
     */
    @JvmStatic fun a(
        isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier?, state: PullToRefreshState?,
        contentAlignment: Alignment?, indicator: Function3<*, *, *, *>?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // A state remembered here lasts only as long as this call site stays in the composition.
        // Passing state lets the caller keep it or read the pull progress.
        val refreshState = state ?: rememberPullToRefreshState()
        // Calling the overload that omits the indicator is what makes the default indicator
        // appear.
        if (indicator == null) {
            PullToRefreshBox(
                isRefreshing, onRefresh.cast<() -> Unit>(), modifier ?: Modifier, refreshState,
                contentAlignment ?: Alignment.TopStart, content = content.cast<@Composable BoxScope.() -> Unit>()
            )
        } else {
            PullToRefreshBox(
                isRefreshing, onRefresh.cast<() -> Unit>(), modifier ?: Modifier, refreshState,
                contentAlignment ?: Alignment.TopStart, indicator.cast<@Composable BoxScope.() -> Unit>(),
                content.cast<@Composable BoxScope.() -> Unit>()
            )
        }
    }
}
