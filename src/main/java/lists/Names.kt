/*
 * Gives Java callers a second name for the LazyColumn helper in id.a_2, forwarding every argument
 * to it.
 */
@file:Suppress("UNCHECKED_CAST")

package lists
import id.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** LazyDslKt.LazyColumn in compiled form (same form as id.a_2.e). */
object SettingsItem {
    /**
     * Arguments pass through unchanged, so the defaults bits and null fallbacks mean what they do
     * in id.a_2.e; for example, defaults = 0b1 with a modifier still yields the empty Modifier.
     */
    @JvmStatic fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = id.a_2.e(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        content, composer, changed, defaults)
}
