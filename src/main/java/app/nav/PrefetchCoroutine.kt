package app.nav

import app.di.AppContainer
import app.events.EventBus
import app.util.UriFileHelper
import kotlinx.coroutines.CoroutineScope
import w0.w0_2

class PrefetchCoroutine(
    val viewModel: AppContainer,
    val dataSource: w0_2,
    val context: w0_2,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // Cases 0 and 1 run the same prefetch with the same arguments.
                UriFileHelper.prefetch(
                    viewModel,
                    dataSource,
                    context
                )
            }

            1 -> {
                UriFileHelper.prefetch(
                    viewModel,
                    dataSource,
                    context
                )
            }

            else -> {
                // Collects the shared events; this call does not return normally
                val events = EventBus.events
                val collector = PrefetchCollector(
                    viewModel,
                    dataSource,
                    context,
                    0
                )
                // Suspends while it collects, so this coroutine stays active for as long as its
                // scope does.
                events.c.b(collector)
            }
        }
    }
}
