/*
 * Builds the rows of the group page list from a GroupDto and the GroupViewModel's state, handing
 * most of the layout to shared row composables. Actions either launch repository calls in the view
 * model's scope or use StateAction and MemberCoroutineAction objects remembered per view model and
 * member, so the callbacks keep their identity across recompositions. Who may act on a member
 * depends on the view model's flags, the member's rank and the current user id.
 */
package app.group.ui
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.BlogRepoHolder
import androidx.lifecycle.viewModelScope
import app.complaint.SnackbarHelper
import app.members.BlockedUserRowContent
import app.members.JoinRequestRowContent
import app.members.MemberRowContent
import app.theme.Dimens
import app.ui.screens.ProfileItemsLambda
import app.ui3.CommonHelpers
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupMemberDto
import com.brirevo.app.data.api.GroupTopicDto
import kotlinx.coroutines.launch

// Rows of the group page list (ScreenLambda kind 0).

/** Photo, title, member count and the kind of community. */
@Composable
internal fun GroupHeaderSection(group: GroupDto) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
        CommonHelpers.Avatar(group.photo, group.title, 64.dp)
        Column(Modifier.weight(1f)) {
            Text(group.title.orEmpty(), style = MaterialTheme.typography.titleLarge)
            // Privacy follows the 0, 1, 2 numbering of groupPrivacyLabels; any other value is
            // shown as open.
            val kind = when (group.privacy) {
                1 -> "Закрытое сообщество"
                2 -> "Секретное сообщество"
                else -> "Открытое сообщество"
            }
            Text(
                "$kind · участников: ${group.memberCount}" + if (group.approval) " · вступление по заявке" else "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
internal fun GroupDescriptionSection(description: String) {
    Text(description, style = MaterialTheme.typography.bodyMedium)
}

/**
 * Join for a non-member (a request waits for approval in a community that asks for it), leave for a
 * member other than the owner.
 */
@Composable
internal fun GroupActionsSection(group: GroupDto, vm: GroupViewModel, snackbarHost: SnackbarHelper) {
    // Join and leave are both disabled while either request is in flight, so the two cannot
    // overlap.
    val busy = vm.isJoining.value || vm.isPendingAction.value
    // The join button shows only when both the view model and the loaded group say non-member. An
    // owner sees neither button, since the leave branch excludes owners.
    if (!vm.isMember && !group.isMember) {
        Button(
            onClick = {
                vm.viewModelScope.launch {
                    // The confirmation reaches the snackbar only through the lambda handed to
                    // joinGroup.
                    BlogRepoHolder().joinGroup(vm) { snackbarHost.showMessage("Заявка отправлена") }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy && !group.pending,
        ) {
            // A pending request keeps the button disabled and shows the sent label in place of the
            // join prompt.
            Text(if (group.pending) "Заявка отправлена" else "Вступить")
        }
    } else if (!group.isOwner) {
        // The click object is remembered per view model, so onClick stays equal across
        // recompositions and does not restart the button's composition.
        OutlinedButton(
            onClick = remember(vm) { StateAction(vm, 7) as () -> Unit },
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy,
        ) {
            // The label comes from OutlinedButtonLabel, built with the busy flag and invoked with
            // this row scope and the current composer.
            OutlinedButtonLabel(busy).invoke(this, currentComposer, 0)
        }
    }
}

/** The "Создать тему" button; disabled while the group loads. */
@Composable
internal fun GroupCreatePostSection(vm: GroupViewModel, onClick: () -> Unit) {
    // Delegates to ProfileItemsLambda kind 1 with the click handler and the view model, invoked
    // with no receiver and changed flags of 0.
    ProfileItemsLambda(onClick, 1, vm).invoke(null, currentComposer, 0)
}

@Composable
internal fun GroupJoinRequestRow(member: GroupMemberDto, onOpen: () -> Unit, onAccept: () -> Unit, onReject: () -> Unit) =
    JoinRequestRowContent(member, onOpen, onAccept, onReject)

@Composable
internal fun GroupBlockListEmptyHint() {
    // Shared, stateless content invoked with no receiver, so every empty block list shows the same
    // hint.
    CommunityLabelContent.emptyListItem.invoke(null, currentComposer, 0)
}

@Composable
internal fun GroupBlockedMemberRow(member: BlockUserDto, onOpen: () -> Unit, onUnblock: () -> Unit) =
    BlockedUserRowContent(member, onOpen, onUnblock)

/**
 * A member with the actions the current user may take: managers may remove or promote anyone
 * below rank 2 except themselves, other members may remove only plain members.
 */
@Composable
internal fun GroupMemberRow(member: GroupMemberDto, vm: GroupViewModel, onOpen: () -> Unit) {
    // Example: when the current user is 5, member 7 with rank 1 gives other true. A rank-2 member,
    // the user's own row, or an unknown current user gives false, which hides every action.
    val me = vm.getCurrentUserId()
    val other = me != null && member.userId != me && member.rank < 2
    // Actions are remembered by both view model and member, so a row reused for another member
    // gets fresh actions. A plain member may remove only rank-0 members, and only managers may
    // promote.
    MemberRowContent(
        member = member,
        onOpen = onOpen,
        canRemove = other && (vm.canManage || (vm.isMember && member.rank == 0)),
        canPromote = other && vm.canManage,
        onRemove = remember(vm, member) { MemberCoroutineAction(vm, member, 0) as () -> Unit },
        onPromote = remember(vm, member) { MemberCoroutineAction(vm, member, 1) as () -> Unit },
        onDemote = remember(vm, member) { MemberCoroutineAction(vm, member, 2) as () -> Unit },
    )
}

@Composable
internal fun GroupTopicsEmptyHint() {
    CommunityLabelContent.noTopicsItem.invoke(null, currentComposer, 0)
}

/**
 * Topic rows reuse the same card as the topic list, so the two look alike.
 */
@Composable
internal fun GroupTopicRow(topic: GroupTopicDto, onOpenTopic: () -> Unit) = GroupTopicCard(topic, onOpenTopic)
