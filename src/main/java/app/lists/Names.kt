/*
 * Provides ListColumn, a LazyColumn entry that takes nullable parameters, the composer and a
 * defaults mask. A caller can therefore pass nulls for anything it leaves to the mask. The
 * file-wide unchecked-cast suppression covers turning the untyped content into a LazyListScope
 * receiver.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lists
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.runComposable

// Renamed names (see /work/shared/names.tsv).

/**
 * LazyColumn in compiled form (the shrinker dropped reverseLayout, always false). A bit set in `defaults`
 * leaves a parameter to its default; the bits follow LazyColumn's parameters: 1 modifier, 2 state,
 * 4 contentPadding, 8 reverseLayout, 16 verticalArrangement, 32 horizontalAlignment, 64 flingBehavior,
 * 128 userScrollEnabled.
 */
fun ListColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) = runComposable(composer, changed) {
    // Each parameter whose bit is set in defaults takes LazyColumn's default. A clear bit needs a
    // non-null value, or the !! throws. Example: defaults = 2 or 64 = 66 remembers a new list
    // state and uses the default fling, while the modifier, padding, arrangement, alignment and
    // scroll flag come from the arguments. Bit 8 is never read, so LazyColumn keeps its own
    // reverseLayout default. The content cast is unchecked, so content must really be a
    // LazyListScope receiver function.
    LazyColumn(
        modifier = if (defaults and 1 != 0) Modifier else modifier!!,
        state = if (defaults and 2 != 0) rememberLazyListState() else state!!,
        contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
        verticalArrangement = if (defaults and 16 != 0) Arrangement.Top else verticalArrangement!!,
        horizontalAlignment = if (defaults and 32 != 0) Alignment.Start else horizontalAlignment!!,
        flingBehavior = if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
        userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
        content = content as LazyListScope.() -> Unit
    )
}
