/*
 * Stores each received comment into the shared state, skipping comments whose authorUserId equals
 * authorId; a null authorId accepts all.
 */
package app.comments2

import androidx.compose.runtime.MutableState
import com.brirevo.app.data.api.CommentDto

class CommentAuthorFilter(
    private val authorId: Int?,
    private val state: MutableState<CommentDto?>,
) : (CommentDto) -> Unit {
    override fun invoke(dto: CommentDto) {
        if (authorId == null || dto.authorUserId != authorId) {
            state.value = dto
        }
    }
}
