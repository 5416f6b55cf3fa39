/*
 * Adapts Material 3's PullToRefreshBox and the runtime's composable-lambda factory to an
 * explicit-composer calling form, where an optional argument arrives as null instead of being left
 * out. The pull-to-refresh adapter runs its body through runComposable with the caller's composer
 * and changed flags. It puts a library default in place of each null and wraps the
 * ComposableLambda slots as BoxScope content through receiverSlot.
 */
package app.group.ui
import app.ui3.receiverSlot
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui3.runComposable

// Library composables in the compiled form that the group screen bodies call them in.

/** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content, composer, changed); null = default. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier?,
    state: Any?,
    contentAlignment: Alignment?,
    indicator: ComposableLambda?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // A null state is replaced by one remembered in this composition, so it survives
    // recomposition. A non-null value that is not a PullToRefreshState throws on the cast.
    val pullState = state as PullToRefreshState? ?: rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier ?: Modifier,
        state = pullState,
        contentAlignment = contentAlignment ?: Alignment.TopStart,
        indicator = indicator?.let { receiverSlot<BoxScope>(it) } ?: {
            // The default indicator reads the same pullState as the box, so its progress follows
            // the gesture. It is pinned to the top center whatever contentAlignment is.
            PullToRefreshDefaults.Indicator(state = pullState, isRefreshing = isRefreshing, modifier = Modifier.align(Alignment.TopCenter))
        },
        content = receiverSlot<BoxScope>(content),
    )
}

/** rememberComposableLambda(key, tracked, block) with the composer passed in. */
internal fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)
