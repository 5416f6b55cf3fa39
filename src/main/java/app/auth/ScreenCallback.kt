/*
 * Decides, for one comment, whether liking it is offered; an instance is itself the predicate that
 * is called once per comment.
 */
package app.auth

import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.ProfileDto

/**
 * Whether a comment on the wall of [profile] may be liked by the user [currentUserId]; [kind] 9
 * is the profile wall: a signed-in user likes comments that the server has saved (positive id).
 */
class ScreenCallback(
    private val currentUserId: Int?,
    private val kind: Int,
    private val profile: ProfileDto,
) : (CommentDto) -> Boolean {
    /**
     * The result depends only on the user and the comment id. A signed-out user (null id) always
     * gets false, and so does a comment with id 0 or -3.
     */
    override fun invoke(comment: CommentDto): Boolean = currentUserId != null && comment.commentId > 0
}
