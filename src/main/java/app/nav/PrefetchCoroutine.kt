package app.nav
import w0.*

import app.di.AppContainer
import events.NotificationEvents
import notifications.syncUnreadCounters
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
                syncUnreadCounters(
                    viewModel,
                    dataSource,
                    context
                )
            }

            1 -> {
                syncUnreadCounters(
                    viewModel,
                    dataSource,
                    context
                )
            }

            else -> {
                // Collects the shared events; this call does not return normally
                val events = NotificationEvents.pushReceived
                val collector = UnreadSyncCollector<Unit>(
                    viewModel,
                    dataSource,
                    context,
                    0
                )
                // Suspends while it collects, so this coroutine stays active for as long as its
                // scope does.
                events.collect(collector)
            }
        }
    }
}
