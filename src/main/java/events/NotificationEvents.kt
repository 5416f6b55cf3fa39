/*
 * Carries push-arrival signals from the messaging service to collectors.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * In-app signal that a push message arrived (BeonMessagingService emits on every push); the shell
 * reloads the unread counters on each one.
 */
object NotificationEvents {
    /**
     * With one buffer slot and no replay, a signal emitted while nothing collects is lost.
     */
    val pushReceived = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
