/*
 * Two small function objects that bind either a comment action or a permission check to a thread's
 * CommentComposerViewModel. The kind number fixed at construction chooses which one, and the rows
 * call them with the comment they show.
 */
package app.comments2

import com.brirevo.app.data.api.CommentDto

/**
 * One comment action of a thread on [viewModel]; [kind] selects it: 14 like or unlike, 15 reply,
 * 16 edit, 17 load the comments after this one, any other kind mentions its author in the draft.
 */
class CommentsCallbackFactory(
    private val viewModel: CommentComposerViewModel,
    private val kind: Int,
) : (CommentDto) -> Unit {
    override fun invoke(comment: CommentDto) {
        when (kind) {
            14 -> viewModel.toggleLike(comment)
            15 -> viewModel.startReply(comment)
            16 -> viewModel.startEdit(comment)
            17 -> viewModel.loadMoreIfNeeded()
            else -> {
                // A comment whose author has no login leaves the draft unchanged.
                val name = comment.author?.username ?: return
                // An empty draft becomes "@ann, ". Otherwise " @ann " is appended to the draft
                // with trailing spaces removed, so "hello  " becomes "hello @ann ".
                viewModel.saveDraft(viewModel.editText.trimEnd().let { if (it.isEmpty()) "@$name, " else "$it @$name " })
            }
        }
    }
}

/**
 * Whether a comment of the thread on [viewModel] allows an action; [kind] 14 asks for liking,
 * any other kind for replying. Comments still waiting for the server's id (negative) allow
 * neither, and replies need the composer enabled.
 */
class CommentsCallbackFactoryB(
    private val viewModel: CommentComposerViewModel,
    private val kind: Int,
) : (CommentDto) -> Boolean {
    override fun invoke(comment: CommentDto): Boolean = when (kind) {
        // Zero is refused as well as negative ids, so only comments with a positive id can be
        // liked.
        14 -> comment.commentId > 0
        else -> comment.commentId > 0 && viewModel.isEnabled
    }
}
