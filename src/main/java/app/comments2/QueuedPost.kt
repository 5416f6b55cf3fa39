package app.comments2

/** Post event of a post left in the offline queue (no id yet); the caller offers to open the queue. */
object QueuedPost : PostEvent()
