/*
 * Shared between the chat screen and the push service, which may run on different threads.
 */
package chat

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The chat that is open on screen: the chat screen sets [OPEN_CHAT_CONVO_ID] while it shows a
 * conversation and clears it on leave. The push service posts no notification for that chat and
 * emits its id on [activeConvoId] instead, so the open chat can reload.
 */
object OpenChatState {
    /**
     * Volatile, so the push service reads the screen's latest write; null means no chat is open.
     */
    @JvmField
    @Volatile
    var OPEN_CHAT_CONVO_ID: Int? = null

    /**
     * With no replay, an id emitted while nobody collects is dropped.
     */
    @JvmField
    val activeConvoId = MutableSharedFlow<Int>(extraBufferCapacity = 1)
}
