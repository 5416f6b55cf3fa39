/*
 * Each invoke suspends until the owner's loadPost call has finished.
 */
package app.comments2

class ActionRunner(
    private val kind: Int,
    private val owner: GroupTopicCommentViewModel
) {
    suspend fun invoke() {
        owner.loadPost()
    }
}
