/*
 * Each row's click handler is bound to its own entry at construction, so it unblocks only that
 * entry's id.
 */
package app.common

import app.group.ui.GroupDetailViewModel
import com.brirevo.app.data.api.BlockUserDto

/** The unblock button of a row of the community's block list: takes [entry] off the list. */
class ItemCallback(
    private val viewModel: GroupDetailViewModel,
    @Suppress("UNUSED_PARAMETER") selector: Int,
    private val entry: BlockUserDto,
) : () -> Unit {
    override fun invoke() {
        viewModel.unblock(entry.id)
    }
}
