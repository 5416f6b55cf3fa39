package app.search.ui

import kotlinx.coroutines.delay

/** Waits 300 ms before running the search. */
suspend fun SearchViewModel.delayedSearch() {
    // A cancelled caller stops here, before any search runs.
    delay(300)
    performSearch()
}

/** Runs the search without waiting. */
suspend fun SearchViewModel.immediateSearch() {
    performSearch()
}
