/*
 * Adds a comment through the repository call chosen by the owner's runtime type, passing the three
 * strings unchanged and returning that call's nullable Int.
 */
package app.comments2

import app.profile.ProfileViewModel2

internal class PostRequestLambda(private val owner: Any) : suspend (String, String, String) -> Int? {
    /**
     * Any owner that is neither ProfileViewModel2 nor CommentViewModel is cast to
     * GroupTopicCommentViewModel, so any other type throws ClassCastException.
     */
    override suspend fun invoke(p1: String, p2: String, p3: String): Int? = when (owner) {
        is ProfileViewModel2 -> owner.repository.userRepository().addProfileComment(
            owner.profileId,
            p1,
            p2,
            p3
        )

        is CommentViewModel -> owner.repository.beonApiRepository.addComment(
            owner.postId,
            p1,
            p2,
            p3
        )

        else -> (owner as GroupTopicCommentViewModel).repository.beonApiRepository.addGroupComment(
            owner.topicId,
            p1,
            p2,
            p3
        )
    }
}
