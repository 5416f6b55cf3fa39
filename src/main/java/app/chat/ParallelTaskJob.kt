/*
 * Collects flows and forwards their values tagged with the index of the source that produced them.
 */
package app.chat

import app.di.AppContainer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

private suspend fun AppContainer.collectSources(
    index: Int,
    viewModel: ConvoViewModel,
    onDone: () -> Unit,
) {
    // Each timeline page goes to appendPage with this collector's index and the onDone callback.
    timeline.flow.collect { page ->
        viewModel.appendPage(page, index, onDone)
    }
}

private suspend fun parallelCollect(
    flows: Array<Flow<Any?>>,
    remaining: AtomicInteger,
    channel: SendChannel<IndexedValue<Any?>>,
    index: Int,
) {
    // finally also runs when collection throws or is cancelled, so a failed flow still counts
    // down; with remaining at 2, the second flow to finish reaches 0.
    try {
        flows[index].collect { value ->
            channel.send(IndexedValue(index, value))
        }
    } finally {
        // The last flow to finish closes the shared channel
        if (remaining.decrementAndGet() == 0) channel.close()
    }
}
