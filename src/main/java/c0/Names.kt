/*
 * Aliases and helpers over Compose lazy grid internals. f_2 builds one LazyGridInterval from a key
 * function, a span function, a type function and the item content, which is adapted through
 * app.ui3.indexedSlot. For a single item, h_2 builds content that ignores the index, and p_2
 * builds a content type function that returns the same type for every index. MutableIntervalList.d
 * appends an interval, such as one to the list read through i_2.g. g_2.l is the default one-cell
 * span. The v_2 and LineConfiguration helpers read which items a grid line holds and the span of
 * each.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST"
)
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package c0
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.runComposable

// Renamed names of androidx.compose.foundation.lazy.grid (see /work/shared/names.tsv).

typealias y_2 = LazyGridState
typealias c_2 = LazyGridSlotsProvider
typealias l_2 = LazyGridItemScope

/** LazyGridStateKt. */
object a0_2 {
    @JvmStatic fun a(composer: Composer): LazyGridState = runComposable(composer, 0) { rememberLazyGridState() }
}

/** GridItemSpan, boxed. */
typealias b_2 = GridItemSpan
/**
 * packedValue keeps the span count in a Long; a span of 2 gives 2.
 */
val b_2.a: Long get() = packedValue

/** LazyGridIntervalContent (the LazyGridScope of a grid). */
typealias i_2 = LazyGridIntervalContent
val i_2.g get() = intervals
/** MutableIntervalList.addInterval(size, value). */
fun <T> MutableIntervalList<T>.d(size: Int, value: T) = addInterval(size, value)

/** LazyGridInterval(key, span, type, item); the item content in compiled form. */
fun f_2(
    key: ((Int) -> Any)?,
    span: Function2<*, *, *>,
    type: (Int) -> Any?,
    item: Function4<*, *, *, *, *>
) = LazyGridInterval(
    key,
    span as LazyGridItemSpanScope.(Int) -> GridItemSpan,
    type,
    app.ui3.indexedSlot<LazyGridItemScope>(item)
)

/** LazyGridIntervalContent.Companion (l -> DefaultSpan: one cell). */
object g_2 {
    // Every index gets a one-cell span, whatever the grid's column count.
    @JvmField val l: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
}

/** The item content adapter of LazyGridScope.item (`{ _: Int -> content() }`), in compiled form. */
fun h_2(content: Function3<*, *, *, *>, kind: Int): (LazyGridItemScope, Int, Composer, Int) -> Unit =
    { scope, _, composer, changed -> (content as (LazyGridItemScope, Composer, Int) -> Any?)(scope, composer, changed) }

/** The content type lambda of LazyGridScope.item: the same type for the item. */
fun p_2(contentType: Any?, kind: Int): (Int) -> Any? = { contentType }

/** LazyGridSpanLayoutProvider. */
typealias v_2 = LazyGridSpanLayoutProvider
/**
 * The returned configuration gives the index of the line's first item and the span of each item on
 * that line; c and l below read these two values.
 */
fun v_2.e(lineIndex: Int) = getLineConfiguration(lineIndex)
val LazyGridSpanLayoutProvider.LineConfiguration.c get() = firstItemIndex
val LazyGridSpanLayoutProvider.LineConfiguration.l get() = spans
