/*
 * Draws the three kinds of people rows on a community's member screens. All three go through one
 * private PersonRow built on a Material ListItem: a tap on the row opens the person, and the
 * trailing buttons call back to the caller. The rows hold no state, because every label and button
 * follows from the passed DTO and flags. The three public wrapper functions only run the matching
 * row body through runComposable with an explicit composer.
 */
package app.members
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.group.ui.CommunityLabelContent
import app.ui3.CommonHelpers
import app.ui3.runComposable
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.GroupMemberDto

/** Rank names of a community member, as the server numbers them. */
private fun rankLabel(rank: Int): String? = when {
    // Ranks are checked from the top down, so any value of 3 or above, such as 5, shows the first
    // label. Rank 0 and negative ranks give null, and the row then has no second line.
    rank >= 3 -> "Владелец"
    rank == 2 -> "Администратор"
    rank == 1 -> "Модератор"
    else -> null
}

/** A person row: avatar, name, an optional line under it and buttons at the end. */
@Composable
private fun PersonRow(
    photo: String?,
    name: String,
    subtitle: String?,
    onOpen: () -> Unit,
    buttons: @Composable () -> Unit,
) {
    // A null subtitle makes supportingContent null, so ListItem leaves the line out instead of
    // drawing an empty one. The clickable modifier covers the whole row.
    ListItem(
        headlineContent = { Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = subtitle?.let { { Text(it, maxLines = 1) } },
        leadingContent = { CommonHelpers.Avatar(photo, name) },
        trailingContent = { Row { buttons() } },
        modifier = Modifier.clickable(onClick = onOpen),
    )
}

/**
 * Falls back from displayname to username to user#id and skips blank values. Example: displayname
 * "  " with username "bob" gives "bob"; both null with userId 42 gives "user#42".
 */
private fun GroupMemberDto.shownName(): String =
    displayname?.takeIf { it.isNotBlank() } ?: username?.takeIf { it.isNotBlank() } ?: "user#$userId"

/**
 * A member of the community. [canRemove] shows "Исключить" ([onRemove]); [canPromote] shows "В
 * модераторы" ([onPromote]) for a plain member and "Снять" ([onDemote]) for a moderator.
 */
@Composable
fun MemberRowContent(
    member: GroupMemberDto,
    onOpen: () -> Unit,
    canRemove: Boolean,
    canPromote: Boolean,
    onRemove: () -> Unit,
    onPromote: () -> Unit,
    onDemote: () -> Unit,
) {
    PersonRow(member.photo, member.shownName(), rankLabel(member.rank), onOpen) {
        // canPromote alone decides whether a rank button shows; the member's rank only picks which
        // one.
        if (canPromote) {
            // Only rank 0 gets the promote button. Every other rank, owners and administrators
            // included, gets the demote button.
            if (member.rank == 0) {
                // Button labels are shared lambdas from CommunityLabelContent. Each is invoked
                // with the button's RowScope, the current composer and 0 as changed.
                TextButton(onClick = onPromote) { CommunityLabelContent.promoteButton.invoke(this, currentComposer, 0) }
            } else {
                TextButton(onClick = onDemote) { CommunityLabelContent.demoteButton.invoke(this, currentComposer, 0) }
            }
        }
        // When both buttons show, the remove button always comes after the rank button.
        if (canRemove) {
            TextButton(onClick = onRemove) { CommunityLabelContent.excludeButton.invoke(this, currentComposer, 0) }
        }
    }
}

/** A join request: "Да" approves ([onApprove]), "Нет" rejects ([onReject]). */
@Composable
fun JoinRequestRowContent(member: GroupMemberDto, onOpen: () -> Unit, onApprove: () -> Unit, onReject: () -> Unit) {
    // Join requests pass a null subtitle, so no rank line shows even for a ranked member.
    PersonRow(member.photo, member.shownName(), null, onOpen) {
        TextButton(onClick = onApprove) { CommunityLabelContent.yesButton.invoke(this, currentComposer, 0) }
        TextButton(onClick = onReject) { CommunityLabelContent.noButton.invoke(this, currentComposer, 0) }
    }
}

/** A user on the community's block list; "Убрать" calls [onUnblock]. */
@Composable
fun BlockedUserRowContent(user: BlockUserDto, onOpen: () -> Unit, onUnblock: () -> Unit) {
    // Same fallback order as shownName, but it reads BlockUserDto's name, username and id fields.
    val name = user.name?.takeIf { it.isNotBlank() } ?: user.username?.takeIf { it.isNotBlank() } ?: "user#${user.id}"
    PersonRow(user.photo, name, null, onOpen) {
        TextButton(onClick = onUnblock) { CommunityLabelContent.removeButton.invoke(this, currentComposer, 0) }
    }
}

/** Compiled form of [MemberRowContent]. */
fun MemberRow(
    member: GroupMemberDto,
    onOpen: () -> Unit,
    canRemove: Boolean,
    canPromote: Boolean,
    onRemove: () -> Unit,
    onPromote: () -> Unit,
    onDemote: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) { MemberRowContent(member, onOpen, canRemove, canPromote, onRemove, onPromote, onDemote) }

/** Compiled form of [JoinRequestRowContent]. */
fun AdminRow(member: GroupMemberDto, onOpen: () -> Unit, onApprove: () -> Unit, onReject: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { JoinRequestRowContent(member, onOpen, onApprove, onReject) }

/** Compiled form of [BlockedUserRowContent]. */
fun BlockedUserRow(user: BlockUserDto, onOpen: () -> Unit, onUnblock: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { BlockedUserRowContent(user, onOpen, onUnblock) }
