package chat

/** Send result: the message went out; [messageId] is what the send returned. */
data class SentMessage(val messageId: Int)

/** Send result: the message stays in the offline queue and the worker sends it later. */
object QueuedMessage
