/*
 * Renders one row of a lazy comment list. It looks up the comment at the given index and merges
 * any local like-state and like-count overrides over the DTO values. It then works out
 * highlighting and permissions through the supplied predicates. If the body mentions someone, it
 * scans allComments backwards from this comment for the nearest earlier comment by that username
 * and passes that comment's id as the reply target. Report, edit, delete, mention, profile and
 * reply are wrapped into no-argument lambdas bound to this comment, while like, more and expand
 * are handed to CommentItem unchanged.
 */
package app.comments2
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brirevo.app.data.api.CommentDto

/**
 * 评论列表项内容
 */
class CommentItemContent(
    private val comments: List<CommentDto>,
    private val likeOverrides: Map<Int, Boolean>,
    private val likeCountOverrides: Map<Int, Int>,
    private val highlightedCommentId: Int?,
    private val canLike: (CommentDto) -> Boolean,
    private val canReply: (CommentDto) -> Boolean,
    private val allComments: List<CommentDto>,
    private val onReply: (CommentDto) -> Unit,
    private val onLike: (CommentDto) -> Unit,
    private val onReport: (CommentDto) -> Unit,
    private val onEdit: (CommentDto) -> Unit,
    private val onDelete: (CommentDto) -> Unit,
    private val onMention: (CommentDto) -> Unit,
    private val onProfile: (CommentDto) -> Unit,
    private val onMore: (CommentDto) -> Unit,
    private val onExpand: (CommentDto) -> Unit,
    private val currentUserId: Int?
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within comments; this list and allComments are separate parameters, and
        // the mention lookup below searches allComments.
        val dto: CommentDto = comments[index]
        // An override wins over the DTO: a server value of liked=false with an override of true
        // shows as liked, and a missing key falls back to the DTO.
        val liked = likeOverrides[dto.commentId] ?: dto.liked
        val likesTotal = likeCountOverrides[dto.commentId] ?: dto.likesTotal
        val isHighlighted = highlightedCommentId != null && highlightedCommentId == dto.commentId
        val canLikeFlag = canLike(dto)
        val canReplyFlag = canReply(dto)
        val mentionTarget = CommentParser.extractMention(dto.body)
        var replyToId: Int? = null
        if (mentionTarget != null) {
            // 在当前评论之前，从近到远查找被 @ 的用户发表的评论
            val targetIdx = allComments.indexOfFirst { commentItem -> commentItem.commentId == dto.commentId }
            // targetIdx > 0 rules out both a comment missing from allComments (-1) and the very
            // first comment, which has nothing before it.
            if (targetIdx > 0) {
                // asReversed is a reversed view, so find returns the closest earlier match: with
                // earlier comments by A, B, A and this one mentioning A, the id of the second A is
                // chosen.
                val previousComments = allComments.subList(0, targetIdx).asReversed()
                // The match ignores case, so a mention of Bob matches the username bob; a null
                // author or username never matches.
                replyToId = previousComments.find { commentItem: CommentDto -> commentItem.author?.username.equals(mentionTarget, ignoreCase = true) }?.commentId
            }
        }
        // 自己的评论不提供回复操作
        val isSelfComment = currentUserId != null && dto.authorUserId == currentUserId

        // For the viewer's own comment onReplyClick receives null, regardless of canReplyFlag,
        // which is computed separately from canReply.
        val replyAction = (if (isSelfComment) null else onReply)?.let { param -> {
            param.invoke(dto)
        } }
        val reportAction = {
            onReport.invoke(dto)
        }
        val editAction = {
            onEdit.invoke(dto)
        }
        val deleteAction = {
            onDelete.invoke(dto)
        }
        val mentionAction = {
            onMention.invoke(dto)
        }
        val profileAction = {
            onProfile.invoke(dto)
        }

        // onLikeClick, onMoreClick and onReplyAllClick receive the raw callbacks that take the
        // comment as an argument, unlike the bound lambdas above.
        CommentItem(
            comment = dto,
            isLiked = liked,
            likesTotal = likesTotal,
            canLike = canLikeFlag,
            canReply = canReplyFlag,
            onLikeClick = onLike,
            onReportClick = reportAction,
            onEditClick = editAction,
            onDeleteClick = deleteAction,
            onMentionClick = mentionAction,
            onReplyClick = replyAction,
            onAuthorClick = profileAction,
            isHighlighted = isHighlighted,
            replyTargetId = replyToId,
            onMoreClick = onMore,
            onReplyAllClick = onExpand
        )
    }
}
