/*
 * Draws one comment of a thread, plus two pieces that wrap thread screens. CommentItem keeps no
 * state except whether its menu is open. Every action goes back through its callbacks, and it
 * decides whether the comment is the user's own from whether a reply action was passed.
 * commentLocal carries the app container down the tree, and ThemedContent installs it around a
 * screen's content. SubscribeToggle draws the thread's subscribe button from the flags its caller
 * keeps.
 */
package app.comments2
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.complaint.DateFormatter
import app.message.MessageBodyParser
import app.theme.Dimens
import app.ui.content.RenderBlock
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import com.brirevo.app.R
import com.brirevo.app.data.api.CommentDto

/**
 * One comment of a thread: the author's avatar and name (a tap calls [onAuthorClick]), the date,
 * the body, a note when it answers an earlier comment ([replyTargetId]),
 * the like button (when [canLike]), the reply button (when [canReply] and [onReplyClick] is given:
 * a missing reply action marks the user's own comment) and a menu with copy, mention, share,
 * edit and delete (own comments) or report (other comments). [isHighlighted] marks the comment a
 * link pointed at. [onReplyAllClick] is the thread's "load more" action, unused by the row itself.
 */
@Composable
fun CommentItem(
    comment: CommentDto,
    isLiked: Boolean,
    likesTotal: Int,
    canLike: Boolean,
    canReply: Boolean,
    onLikeClick: (CommentDto) -> Unit,
    onReportClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onMentionClick: () -> Unit,
    onReplyClick: (() -> Unit)?,
    onAuthorClick: () -> Unit,
    isHighlighted: Boolean,
    replyTargetId: Int?,
    onMoreClick: (CommentDto) -> Unit,
    onReplyAllClick: (CommentDto) -> Unit,
) {
    // Callers must pass onReplyClick for every comment that is not the user's own. A null value on
    // its own switches the menu to edit and delete and hides mention and report.
    val own = onReplyClick == null
    // The menu flag lives only in this row's composition, so it resets to closed when the row
    // leaves the lazy list.
    var menuOpen by remember { mutableStateOf(false) }
    val clipboard = LocalClipboardManager.current
    val author = comment.author
    // The display name has its HTML removed. It falls back to the login when it is null or blank,
    // and to the literal "user" when there is no author. For example, displayname "" with username
    // "ann" gives "ann".
    val name = author?.displayname?.let { AppUtils.stripHtml(it) }?.ifBlank { null } ?: author?.username ?: "user"
    val background = if (isHighlighted) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, MaterialTheme.shapes.small)
            .padding(vertical = Dimens.paddingSmall, horizontal = Dimens.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
            // The avatar and the name column both call onAuthorClick, so a tap anywhere on the
            // left part of the row opens the author.
            Box(Modifier.clickable(onClick = onAuthorClick)) {
                CommonHelpers.Avatar(author?.photo, name, Dimens.iconSize * 1.5f)
            }
            Column(Modifier.weight(1f).clickable(onClick = onAuthorClick)) {
                Text(name, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold, maxLines = 1)
                // The date may arrive as a number or as numeric text: "42" becomes 42L. A null
                // date or non-numeric text leaves the date line out.
                val date = (comment.date as? Number)?.toLong() ?: comment.date?.toString()?.toLongOrNull()
                if (date != null) {
                    Text(DateFormatter.formatDate(date), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Box {
                IconButton(onClick = { menuOpen = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.cd_more))
                }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // The menu closes first. The body then goes through
                    // CommentParser.stripBlockquotes and then AppUtils.stripHtml before it reaches
                    // the clipboard.
                    DropdownMenuItem(text = { Text(stringResource(R.string.comment_copy)) }, onClick = {
                        menuOpen = false
                        clipboard.setText(AnnotatedString(AppUtils.stripHtml(CommentParser.stripBlockquotes(comment.body))))
                    })
                    // Mentioning is offered only on other users' comments.
                    if (!own) {
                        DropdownMenuItem(text = { Text("Упомянуть") }, onClick = { menuOpen = false; onMentionClick() })
                    }
                    // The share item is shown for every comment and hands the comment to
                    // onMoreClick.
                    DropdownMenuItem(text = { Text(stringResource(R.string.cd_share)) }, onClick = { menuOpen = false; onMoreClick(comment) })
                    if (own) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.comment_edit)) }, onClick = { menuOpen = false; onEditClick() })
                        DropdownMenuItem(text = { Text(stringResource(R.string.action_delete)) }, onClick = { menuOpen = false; onDeleteClick() })
                    } else {
                        DropdownMenuItem(text = { Text(stringResource(R.string.comment_report)) }, onClick = { menuOpen = false; onReportClick() })
                    }
                }
            }
        }
        // Only whether a reply target exists matters here; the id itself is never shown, and the
        // note just points upward.
        if (replyTargetId != null) {
            Text(
                "↑ ответ на комментарий выше",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        // The body is drawn in compact mode from MessageBodyParser's blocks, and the second
        // argument of parseBody is always null here.
        RenderBlock(MessageBodyParser.parseBody(comment.body, null), compact = true)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without canLike the heart is hidden, but a positive count below still shows. A
            // comment can therefore display likes that cannot be added to.
            if (canLike) {
                IconButton(onClick = { onLikeClick(comment) }) {
                    Icon(
                        if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = "Нравится",
                        tint = if (isLiked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // A total of zero or less shows no number at all.
            if (likesTotal > 0) {
                Text(likesTotal.toString(), style = MaterialTheme.typography.labelMedium)
            }
            Spacer(Modifier.weight(1f))
            // Both conditions are needed, because canReply alone would not hide the button on the
            // user's own comment, whose reply action is null.
            if (canReply && onReplyClick != null) {
                TextButton(onClick = onReplyClick) { Text("Ответить") }
            }
        }
    }
}

/** The app's container for the comment composables below a screen; none outside a provider. */
@JvmField
val commentLocal: androidx.compose.runtime.ProvidableCompositionLocal<app.di.AppContainer?> =
    androidx.compose.runtime.staticCompositionLocalOf { null }

/** Runs [content] (compiled form) with [container] provided as [commentLocal]. */
fun ThemedContent(container: app.di.AppContainer, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.ui3.runComposable(composer, changed) {
        // content must be a composable lambda without parameters for this cast to hold. Everything
        // composed inside reads container through commentLocal.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.CompositionLocalProvider(commentLocal provides container, content as @Composable () -> Unit)
    }

/**
 * The subscribe button of a comment wall: it offers unsubscribing while [subscribed] and
 * subscribing otherwise, and stays disabled while a toggle request is in flight ([toggling]).
 */
fun SubscribeToggle(
    subscribed: Boolean,
    toggling: Boolean,
    onToggle: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = app.ui3.runComposable(composer, changed) {
    // Disabling the button during a toggle keeps a second tap from starting another request before
    // the first returns. The label still follows subscribed while the button is disabled.
    TextButton(onClick = onToggle, enabled = !toggling) {
        Text(stringResource(if (subscribed) R.string.comment_unsubscribe else R.string.comment_subscribe_action))
    }
}
