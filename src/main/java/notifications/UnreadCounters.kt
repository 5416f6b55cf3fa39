@file:JvmName("UnreadCounters")

package notifications

import androidx.compose.runtime.MutableIntState
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import java.io.IOException

/**
 * Reloads the bottom bar's two badges from the server: unread messages (im_unread_total) into
 * [imUnread], unread notifications (notify_counters) into [notifyUnread]. A counter whose request
 * fails keeps its last value.
 */
suspend fun syncUnreadCounters(container: AppContainer, imUnread: MutableIntState, notifyUnread: MutableIntState) {
    try {
        imUnread.intValue = container.getPostStore().getUnreadTotal()
    } catch (e: ApiException) {
    } catch (e: IOException) {
    }
    try {
        notifyUnread.intValue = container.friendStore.value.getNotifyCounters().notifyUnread
    } catch (e: ApiException) {
    } catch (e: IOException) {
    }
}
