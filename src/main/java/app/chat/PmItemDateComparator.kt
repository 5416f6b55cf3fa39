/*
 * Orders messages newest first by comparing ids in reverse.
 */
package app.chat
import a.*

import com.brirevo.app.data.api.PmItemDto

/**
 * Order of a message list: newest first, by message id (the `sortedByDescending { it.id }` that
 * [ChatViewModel] applies to each loaded page). [kind] tells the call sites apart; they all order
 * the same way.
 */
class PmItemDateComparator(private val kind: Int) : Comparator<PmItemDto> {
    /**
     * Swapping a and b reverses the order, e.g. ids 5 and 9 put 9 first.
     */
    override fun compare(a: PmItemDto, b: PmItemDto): Int = compareValues(b.id, a.id)
}
