package app.comments2

/** Target of a comment reply: the comment's id, its author's username and the quoted text. */
data class CommentReplyTarget(
    val commentId: Int,
    val username: String,
    val quote: String,
)
