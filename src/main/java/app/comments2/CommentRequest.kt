package app.comments2

import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.offline.OfflineSendItem

/**
 * What a comment thread needs from its content (blog post, group topic, profile wall), the same
 * slots as [CommentConfig]: [label] is the like type of the thread's comments, [hint] the
 * subscription type, [maxLength] the id of the post, topic or profile; then loading a page from an
 * offset, posting (body, captcha token, dedup key -> new comment id), editing (comment id, body),
 * deleting (comment id) and queueing a new comment for offline sending.
 */
class CommentRequest(
    val label: String,
    val hint: String,
    val maxLength: Int,
    val leadingContent: suspend (Int) -> Pair<List<CommentDto>, Int>,
    val trailingContent: suspend (String, String, String?) -> Int?,
    val errorContent: suspend (Int, String) -> Unit,
    val prefixContent: suspend (Int) -> Unit,
    val validator: (String) -> OfflineSendItem,
)
