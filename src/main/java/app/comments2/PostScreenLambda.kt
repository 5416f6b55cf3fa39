/*
 * Draws the header item of a post's comment list as a lazy-list item lambda: invoke hands its
 * composer to runComposable, which runs Header. Header combines three sources. The post detail is
 * fixed at construction. Like state and like count come from screenState's state holders. The
 * comment total and the subscription state come from viewModel. Taps never change the header
 * directly: they call toggleLike, toggleFilter or onPostClick, and the header redraws once those
 * states change. The one local state is the remembered flag that opens the likers dialog.
 */
package app.comments2
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.complaint.DateFormatter
import app.data.repo.PostDetail
import app.deeplink.ShowFeedbackDialog
import app.theme.Dimens
import app.ui.content.RenderBlock
import app.ui3.CommonHelpers
import app.ui3.runComposable
import com.brirevo.app.R

/**
 * The head row of a post's comment list: the title, the author (a tap calls [onPostClick] with the
 * post), the date and the pinned mark, the body, the like button and count, the number of
 * comments and the subscribe button of the thread [viewModel]. [selectedTab] is the list's state
 * slot the caller hands on; the header does not use it.
 */
class PostScreenLambda(
    private val post: PostDetail,
    private val onPostClick: (Any?) -> Unit,
    private val screenState: CommentViewModel,
    private val viewModel: CommentComposerViewModel,
    private val selectedTab: MutableState<Int>,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The LazyItemScope is not used; only the composer and the changed bits reach runComposable.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Header() }

    @Composable
    private fun Header() {
        // Takes the larger of the two totals. For example, if the post says 12 and the composer
        // view model has counted 13, the header shows 13; if the view model still reports 0, it
        // shows 12.
        val commentCount = maxOf(post.commentsTotal, viewModel.totalCount)
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.spacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        ) {
            // The title is skipped when it is null, empty or only whitespace, so no empty line
            // takes up space.
            post.title?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            }
            // The whole author row is the tap target, and it passes the post object itself as the
            // Any? argument.
            Row(
                modifier = Modifier.clickable { onPostClick(post) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            ) {
                CommonHelpers.Avatar(post.authorPhoto, post.authorUsername, Dimens.avatarSize)
                // weight(1f) gives the name and date all the width left over, which pushes the
                // pinned mark to the row's end.
                Column(Modifier.weight(1f)) {
                    // A null username shows as empty text, so the date keeps its place under it.
                    Text(post.authorUsername ?: "", style = MaterialTheme.typography.titleSmall)
                    Text(
                        DateFormatter.formatDate(post.date),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The pinned label is drawn only when post.fixed is true.
                if (post.fixed) {
                    Text(stringResource(R.string.pinned), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                }
            }
            RenderBlock(post.parsed)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Read once per composition, so the icon and its tint always agree.
                val liked = screenState.liked.value
                // The icon changes only when screenState.liked changes, not at the moment of the
                // tap.
                IconButton(onClick = { screenState.toggleLike() }) {
                    Icon(
                        if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = "Нравится",
                        tint = if (liked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The count opens the list of who liked the post (like_list).
                val likersOpen = remember { mutableStateOf(false) }
                // The count text is the only tap target that opens the likers dialog.
                Text(
                    screenState.likeCount.intValue.toString(),
                    modifier = Modifier.clickable { likersOpen.value = true },
                    style = MaterialTheme.typography.labelLarge,
                )
                // The flag is remembered, so it survives recomposition but resets when the item
                // leaves the composition. The last argument clears it, which closes the dialog.
                if (likersOpen.value) {
                    // Uses the same type-string and id convention as the like endpoints, with
                    // "post" as the type.
                    ShowFeedbackDialog(screenState.repository, "post", post.id, { likersOpen.value = false })
                }
                // The weighted spacer pushes the subscribe button to the far end of the row.
                Spacer(Modifier.weight(1f))
                // The button is disabled while isToggling is true, so a second tap cannot start
                // another toggle before the first one finishes.
                TextButton(onClick = { viewModel.toggleFilter() }, enabled = !viewModel.isToggling) {
                    // When canComment is true, the label offers to unsubscribe; otherwise it
                    // offers to subscribe.
                    Text(stringResource(if (viewModel.canComment) R.string.comment_unsubscribe else R.string.comment_subscribe_action))
                }
            }
            HorizontalDivider()
            // Shows commentCount as computed above, not post.commentsTotal alone.
            Text(
                "Комментарии: $commentCount",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
