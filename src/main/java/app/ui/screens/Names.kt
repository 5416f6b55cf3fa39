package app.ui.screens
import androidx.compose.foundation.*
import app.ui.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Renamed names of androidx.compose.runtime.internal and foundation.lazy (read from their callers).

/** ComposableLambdaImpl, seen through its public interface. */
typealias ComposableLambdaBlock = ComposableLambda

/** ComposableLambdaImpl(key, tracked, block), called with the block before the flag. */
fun ComposableLambdaBlock(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** LazyListScope.item with its content in compiled form. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(content: Any) = item(content = app.ui3.receiverSlot<LazyItemScope>(content))

/** LazyListScope.items(count, key, contentType, itemContent) with the content in compiled form. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, app.ui3.indexedSlot<LazyItemScope>(itemContent))
