/*
 * Holds two private suspend helpers. One walks the entries in a MutableState set and passes on
 * those found neither in a navigator collection nor in the pending set. The other starts loading
 * and observing of an ImRemoteSource as two concurrent coroutines.
 */
package app.chat
import t6.*
import g1.*
import u6.*

import androidx.compose.runtime.MutableState
import app.data.repo.ImRemoteSource
import app.ui2.ImRemoteSourceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun completeFinishedTransitions(
    transitionsInProgress: MutableState<Set<t6.l_2>>,
    navigator: u6.m_2,
    entriesToDispose: g1.r_2<t6.l_2>,
) {
    // Entries that are neither on the back stack nor waiting for disposal are marked complete
    for (entry in transitionsInProgress.value) {
        // An entry is completed only when it is absent from both the back stack and the
        // pending-disposal set.
        if (!navigator.b().e.c.value.contains(entry) && !entriesToDispose.contains(entry)) {
            navigator.b().b(entry)
        }
    }
}

private suspend fun loadFileSources(
    scope: CoroutineScope,
    sources: ImRemoteSourceHolder,
    source: ImRemoteSource,
): Job {
    // Loading runs in a coroutine separate from observing, and only the observing job is returned
    // for cancelling.
    scope.launch { sources.load(source) }
    // The load coroutine is not awaited. It keeps running in the scope until it finishes or the
    // scope is cancelled, even after the returned job is cancelled.
    return scope.launch { sources.observe(source) }
}
