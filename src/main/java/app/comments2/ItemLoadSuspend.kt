package app.comments2

/**
 * Suspend calls run against the comment API for the view model's post.
 */
object ItemLoadSuspend {
    /**
     * Loads one page of comments for vm.postId; pageId is passed straight to the API.
     */
    suspend fun loadPage(vm: CommentViewModel, pageId: Int) =
        vm.repository.blogRepository().listComments(vm.postId, pageId)

    /**
     * Despite the name, pageId is passed as the comment id to delete.
     */
    suspend fun deletePage(vm: CommentViewModel, pageId: Int) {
        vm.repository.blogRepository().deleteComment(vm.postId, pageId)
    }
}
