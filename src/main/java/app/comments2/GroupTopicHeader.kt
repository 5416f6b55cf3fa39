/*
 * Builds the top of a group topic screen and hands the full list to ScreenWithHandlers.
 * GroupTopicHeader reads the topic from GroupTopicCommentViewModel's state values. It reads the
 * thread state (subscription, toggling flag and total) from CommentComposerViewModel. It
 * recomposes when either changes but writes nothing itself: like and subscribe taps go back to
 * those view models. CommentList only forwards its arguments.
 */
package app.comments2
import app.ui.*
import pager.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.di.AppContainer
import app.message.MessageBodyParser
import app.theme.Dimens
import app.ui.content.RenderBlock
import com.brirevo.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * The head row of a group topic's comment list: the subject, the pinned mark, the body, the like
 * button and count, the number of comments and the subscribe button of the thread [pager].
 * [shareState] is the list's state slot the caller hands on; the header does not use it.
 */
@Composable
fun GroupTopicHeader(viewModel: GroupTopicCommentViewModel, pager: CommentComposerViewModel, shareState: MutableState<Any?>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.spacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
    ) {
        // A topic without a subject shows a fixed fallback title.
        Text(viewModel.subject.value ?: "Тема", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        if (viewModel.sticky.value) {
            Text(stringResource(R.string.pinned), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        }
        // The topic body is drawn without compact mode, unlike the comment bodies below it.
        RenderBlock(MessageBodyParser.parseBody(viewModel.body.value, null))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // liked is read once, so the icon and its tint always agree.
            val liked = viewModel.liked.value
            IconButton(onClick = { viewModel.toggleLike() }) {
                Icon(
                    if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = "Нравится",
                    tint = if (liked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The topic's count is shown even at zero, unlike the per-comment counts, which hide
            // at zero.
            Text(viewModel.likeCount.intValue.toString(), style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.weight(1f))
            // The button is disabled while pager.isToggling is set, and its label is chosen from
            // pager.canComment.
            TextButton(onClick = { pager.toggleFilter() }, enabled = !pager.isToggling) {
                Text(stringResource(if (pager.canComment) R.string.comment_unsubscribe else R.string.comment_subscribe_action))
            }
        }
        HorizontalDivider()
        Text(
            "Ответы: ${pager.totalCount}",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * A group topic's list: the header and the comments ([ScreenWithHandlers]); the strings are the
 * empty, load-more, loading and empty-subtitle texts, the four states the share, report and delete
 * targets the rows set.
 */
@Composable
fun CommentList(
    listState: LazyListState,
    viewModel: GroupTopicCommentViewModel,
    replyState: CommentComposerViewModel,
    highlightIndex: Int?,
    emptyText: String,
    loadMoreLabel: String,
    loadingText: String,
    emptySubtitle: String,
    onRequestReply: (Any?) -> Unit,
    scope: CoroutineScope,
    container: AppContainer,
    selectedComment: MutableState<Any?>,
    showActionSheet: MutableState<Any?>,
    showDeleteDialog: MutableState<Any?>,
    previewImageUrl: MutableState<Any?>,
) {
    // All fifteen arguments are passed on in the same order, with the current composer and 0 as
    // the changed flags.
    ScreenWithHandlers(
        listState, viewModel, replyState, highlightIndex, emptyText, loadMoreLabel, loadingText, emptySubtitle,
        onRequestReply, scope, container, selectedComment, showActionSheet, showDeleteDialog, previewImageUrl,
    ).invoke(currentComposer, 0)
}
