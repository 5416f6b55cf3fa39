/*
 * Turns any flow of values into a trigger that refreshes the unread chat and notification
 * counters.
 */
package app.nav

import androidx.compose.runtime.MutableIntState
import app.di.AppContainer
import kotlinx.coroutines.flow.FlowCollector
import notifications.syncUnreadCounters

/**
 * The app's part of the merged collector in ListUpdater.kt (its kind 0; that file is library code
 * kept out of the build): every emission, such as a received push, resyncs the unread counters of
 * chats and notifications.
 */
class UnreadSyncCollector<T>(
    private val container: AppContainer,
    private val imUnread: MutableIntState,
    private val notifyUnread: MutableIntState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<T> {
    /**
     * The value is never read, so T can be any type. emit returns only after the
     * syncUnreadCounters call returns.
     */
    override suspend fun emit(value: T) {
        syncUnreadCounters(container, imUnread, notifyUnread)
    }
}
