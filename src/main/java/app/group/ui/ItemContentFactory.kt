/*
 * Supplies the per-index content of three lazy lists, chosen by variant: 0 draws member rows, 1
 * draws admin rows, and any other value draws blocked-user rows. Each branch reads members[index],
 * casts it to the type its row expects, and caches click and action callbacks with
 * rememberedValue. It then passes them to MemberRow, AdminRow or BlockedUserRow. The list must
 * hold only the type for the variant in use, or the cast throws; an index past the end also
 * throws. Before a member row is drawn, its remove and promote permissions are worked out from the
 * viewModel.
 */
package app.group.ui
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.common.ItemCallback
import app.members.AdminRow
import app.members.BlockedUserRow
import app.members.MemberRow
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.GroupMemberDto

class ItemContentFactory(
    val members: List<Any>,
    val onMemberAction: (Any) -> Unit,
    val viewModel: GroupDetailViewModel,
    val variant: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // If the low bits of changed are 0, the item scope is compared, giving 4 when it
                // changed and 2 when it did not; otherwise the caller's bits are kept.
                val dirty = if ((changed and 6) == 0) (if (composer.changed(lazyItemScope)) 4 else 2) or changed else changed
                // When bits 0x30 are clear, the index adds 32 if it changed and 16 if not.
                // Example: changed = 128 with the same scope and index gives 128|2|16 = 146, which
                // still equals 146 after the 0x93 mask, so the row skips; a new index gives 162,
                // which masks to 130, so the row recomposes.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dto = members[index] as GroupMemberDto
                    composer.startReplaceGroup(982619662)
                    composer.startReplaceGroup(724436914)
                    val onMemberAction = this.onMemberAction
                    // The callback is rebuilt only when onMemberAction or the row's dto compares
                    // different; MemberClickAction gets variant 0 here and 1 in the admin branch.
                    val openChanged = composer.changed(onMemberAction) or composer.changed(dto)
                    var onOpen = composer.rememberedValue()
                    if (openChanged || onOpen === Composer.Empty) {
                        onOpen = MemberClickAction(onMemberAction, dto, 0)
                        composer.updateRememberedValue(onOpen)
                    }
                    composer.endReplaceGroup()
                    val viewModel = this.viewModel
                    val currentUserId = viewModel.getCurrentUserId()
                    // Removal needs a known current user and a target with rank below 2 who is not
                    // that user. The viewer must also have canManage, or be a member looking at a
                    // rank-0 target. Example: a non-managing member looking at another rank-0 user
                    // gets true, but the same viewer looking at a rank-1 user gets false.
                    val canRemove = currentUserId != null && dto.userId != currentUserId && dto.rank < 2 &&
                            (viewModel.canManage || (viewModel.isMember && dto.rank == 0))
                    // Promotion needs canManage plus the same self and rank checks;
                    // getCurrentUserId is read a second time here rather than reusing
                    // currentUserId.
                    val canPromote = viewModel.canManage &&
                            viewModel.getCurrentUserId().let { it != null && dto.userId != it && dto.rank < 2 }
                    composer.startReplaceGroup(724443479)
                    // changedInstance compares the viewModel by identity, while changed compares
                    // the dto by equality, so an equal dto copy keeps the cached callback.
                    val promoteChanged = composer.changedInstance(viewModel) or composer.changed(dto)
                    var onPromote = composer.rememberedValue()
                    if (promoteChanged || onPromote === Composer.Empty) {
                        // The last MemberCoroutineAction argument selects the operation: 0, 1
                        // and 2 remove, promote and demote a member (MemberRow takes them in that
                        // order), 3 and 4 approve and reject a join request below.
                        onPromote = MemberCoroutineAction(viewModel, dto, 0)
                        composer.updateRememberedValue(onPromote)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(724446011)
                    val demoteChanged = composer.changedInstance(viewModel) or composer.changed(dto)
                    var onDemote = composer.rememberedValue()
                    if (demoteChanged || onDemote === Composer.Empty) {
                        onDemote = MemberCoroutineAction(viewModel, dto, 1)
                        composer.updateRememberedValue(onDemote)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(724448635)
                    val removeChanged = composer.changedInstance(viewModel) or composer.changed(dto)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === Composer.Empty) {
                        onRemove = MemberCoroutineAction(viewModel, dto, 2)
                        composer.updateRememberedValue(onRemove)
                    }
                    composer.endReplaceGroup()
                    // The three callbacks reach MemberRow in the order they were built, carrying
                    // MemberCoroutineAction variants 0, 1 and 2.
                    MemberRow(
                        dto,
                        onOpen as () -> Unit,
                        canRemove,
                        canPromote,
                        onPromote as () -> Unit,
                        onDemote as () -> Unit,
                        onRemove as () -> Unit,
                        composer,
                        0
                    )
                    // Closing the outer group opened before the callbacks keeps the start and end
                    // calls paired for this branch.
                    composer.endReplaceGroup()
                }
            }

            1 -> {
                val dirty = if ((changed and 6) == 0) (if (composer.changed(lazyItemScope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Admin rows reuse the GroupMemberDto type; their two action callbacks carry
                    // MemberCoroutineAction variants 3 and 4 and go to AdminRow in that order.
                    val admin = members[index] as GroupMemberDto
                    composer.startReplaceGroup(979899009)
                    composer.startReplaceGroup(724349554)
                    val onMemberAction = this.onMemberAction
                    val openChanged = composer.changed(onMemberAction) or composer.changed(admin)
                    var onOpen = composer.rememberedValue()
                    if (openChanged || onOpen === Composer.Empty) {
                        onOpen = MemberClickAction(onMemberAction, admin, 1)
                        composer.updateRememberedValue(onOpen)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(724351928)
                    val viewModel = this.viewModel
                    val promoteChanged = composer.changedInstance(viewModel) or composer.changed(admin)
                    var onPromote = composer.rememberedValue()
                    if (promoteChanged || onPromote === Composer.Empty) {
                        onPromote = MemberCoroutineAction(viewModel, admin, 3)
                        composer.updateRememberedValue(onPromote)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(724354455)
                    val demoteChanged = composer.changedInstance(viewModel) or composer.changed(admin)
                    var onDemote = composer.rememberedValue()
                    if (demoteChanged || onDemote === Composer.Empty) {
                        onDemote = MemberCoroutineAction(viewModel, admin, 4)
                        composer.updateRememberedValue(onDemote)
                    }
                    composer.endReplaceGroup()
                    AdminRow(admin, onOpen as () -> Unit, onPromote as () -> Unit, onDemote as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val dirty = if ((changed and 6) == 0) (if (composer.changed(lazyItemScope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Blocked rows need BlockUserDto entries; a GroupMemberDto in this list throws
                    // on the cast.
                    val block = members[index] as BlockUserDto
                    composer.startReplaceGroup(981660584)
                    composer.startReplaceGroup(724406510)
                    val onMemberAction = this.onMemberAction
                    val openChanged = composer.changed(onMemberAction) or composer.changed(block)
                    var onOpen = composer.rememberedValue()
                    if (openChanged || onOpen === Composer.Empty) {
                        onOpen = BlockUserAction(onMemberAction, block, 0)
                        composer.updateRememberedValue(onOpen)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(724408858)
                    val viewModel = this.viewModel
                    val unblockChanged = composer.changedInstance(viewModel) or composer.changed(block)
                    var onUnblock = composer.rememberedValue()
                    if (unblockChanged || onUnblock === Composer.Empty) {
                        // The unblock callback is cached under the same identity and equality
                        // checks as the member actions, so BlockedUserRow gets a stable callback
                        // across recompositions.
                        onUnblock = ItemCallback(viewModel, 1, block)
                        composer.updateRememberedValue(onUnblock)
                    }
                    composer.endReplaceGroup()
                    BlockedUserRow(block, onOpen as () -> Unit, onUnblock as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
