/*
 * Sends the sticky flag to the server, updating local state only on success.
 */
package app.comments2

internal suspend fun GroupTopicCommentViewModel.updateSticky(sticky: Boolean) {
    try {
        repository.getUploadStore().setGroupPostSticky(topicId, sticky)
        this.sticky.value = sticky
    } catch (e: Throwable) {
        GroupTopicCommentViewModel.reportError(this, e)
    }
}
