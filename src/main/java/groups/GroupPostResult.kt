/*
 * The outcome of publishing a topic; callers tell the two cases apart with when.
 */
package groups

/** How publishing a new topic ended: published with its id, or left in the offline queue. */
sealed interface GroupPostResult

data class GroupPostPublished(val postId: Int) : GroupPostResult

object GroupPostQueued : GroupPostResult
