package app.comments2

/**
 * Passes the page number to listGroupComments for this view model's topic and returns the
 * repository's page (comments and total) unchanged.
 */
class PageCountLambda(private val owner: GroupTopicCommentViewModel) : suspend (Int) -> Pair<List<com.brirevo.app.data.api.CommentDto>, Int> {
    override suspend fun invoke(p1: Int): Pair<List<com.brirevo.app.data.api.CommentDto>, Int> = owner.repository.beonApiRepository.listGroupComments(
        owner.topicId,
        p1
    )
}

/**
 * Refreshes the given page of comments for the owner's topic; any result from the repository call
 * is discarded.
 */
class RefreshGroupCommentsLambda(private val owner: GroupTopicCommentViewModel) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        owner.repository.beonApiRepository.listGroupComments(
            owner.topicId,
            p1
        )
    }
}
