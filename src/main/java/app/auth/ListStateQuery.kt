package app.auth

import androidx.compose.foundation.lazy.LazyListState

/**
 * Read in a snapshot flow over a lazy list instead of a comment controller: the number of rows
 * [result] has laid out. [state] is the query's kind; the list is only asked for its count (2).
 */
fun ControllerQuery(result: LazyListState, state: Int): () -> Int = { result.layoutInfo.totalItemsCount }
