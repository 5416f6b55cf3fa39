/*
 * Dedupes loaded comments by id and merges a refreshed first page into the loaded list.
 */
package app.ui3

import com.brirevo.app.data.api.CommentDto

/** The loaded comments as list items: one item per comment id, the first copy kept, order kept. */
fun toCommentItems(page: List<CommentDto>): List<CommentDto> = page.distinctBy { it.commentId }

/** Comments without repeated ids; the first copy of each id is kept. */
fun List<CommentDto>.dedupeComments(): List<CommentDto> = distinctBy { it.commentId }

/**
 * Merges a fresh first page into the loaded list: the fresh copies replace the loaded ones, loaded
 * comments outside the fresh page's id range (later pages) and unconfirmed local ones ([localIds])
 * stay after them; loaded comments inside the range that the server no longer returns are dropped.
 */
fun mergeComments(current: List<CommentDto>, fresh: List<CommentDto>, localIds: Set<Int>): List<CommentDto> {
    // An empty fresh page leaves the list unchanged, which also keeps minOf and maxOf from
    // throwing.
    if (fresh.isEmpty()) return current
    val freshIds = fresh.map { it.commentId }.toSet()
    // Example: loaded ids 10, 8, 3, -1 with localIds {-1} and fresh ids 10, 9, 7 give the range
    // 7..10. Id 8 is dropped while 3 and -1 stay, so the result is 10, 9, 7, 3, -1.
    val range = fresh.minOf { it.commentId }..fresh.maxOf { it.commentId }
    val kept = current.filter { it.commentId !in freshIds && (it.commentId in localIds || it.commentId !in range) }
    return (fresh + kept).dedupeComments()
}
