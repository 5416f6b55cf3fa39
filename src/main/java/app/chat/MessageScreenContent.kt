/*
 * Draws the chat screen in one of three states. While the view model is busy it shows a progress
 * indicator. When loading failed and no messages exist it shows an error view with a retry.
 * Otherwise it shows the full chat: a row of group members, a pull-to-refresh message list that
 * fills the remaining height, and a settings item at the bottom. Callbacks passed down are wrapped
 * in remember, so the same objects are reused across recompositions while their keys stay the
 * same.
 */
package app.chat
import app.ui.*
import app.comments.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attach.LauncherAction
import app.ui3.ComposeComponents
import app.ui3.CommonHelpers
import app.comments.CommentActions
import app.ui.CoroutineScopeHolder
import app.theme.Dimens
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.UserDto

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageScreenContent(
    padding: PaddingValues,
    viewModel: ChatViewModel,
    onRead: () -> Unit,
    scrollState: CommentActions,
    chatListener: CoroutineScopeHolder,
    onPeerClick: (Any?) -> Unit,
    topPadding: Long,
    bottomPadding: Long,
    tintColor: Long,
    pullState: MutableState<UserDto?>,
    searchState: MutableState<PmItemDto?>
) {
    val peers = viewModel.peers.value
    val load = viewModel.loadError.value
    // Busy is checked first, so a load error is shown only after loading stops.
    if (viewModel.isBusy.value) {
        ComposeComponents.progressIndicator(Modifier.padding(padding))
    } else if (load != null && viewModel.getMessages().isEmpty()) {
        // The retry is ReadAllAction kind 0, which marks the chat read and passes onRead as the
        // callback.
        ComposeComponents.errorView(
            load,
            remember(viewModel, onRead) { ReadAllAction(kind = 0, vm = viewModel, onRead = onRead) },
            Modifier.padding(padding)
        )
    } else {
        // Navigation-bar and keyboard insets keep the bottom item above both.
        Column(Modifier.fillMaxSize().padding(padding).navigationBarsPadding().imePadding()) {
            // The member row appears only for group chats with at least one peer.
            if (viewModel.isGroup() && peers.isNotEmpty()) {
                Row(
                    CommonHelpers.applyInset(Modifier.fillMaxWidth(), CommonHelpers.screenInset())
                        .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                ) {
                    // Each peer gets a 56 dp wide clickable column with a size-32 avatar and a
                    // one-line name. Its click lambda is remembered per peer and callback.
                    peers.forEach { peer ->
                        Column(
                            Modifier.width(56.dp).clickable(onClick = remember(peer, onPeerClick) { { onPeerClick(peer) } }),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CommonHelpers.avatar(peer.photo, peer.name, 32)
                            Text(
                                peer.name.orEmpty(),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
            // The spinner follows isSending. ReadAllAction kind 1 sets isSending true before it
            // launches onRead in the view model scope.
            PullToRefreshBox(
                isRefreshing = viewModel.isSending.value,
                onRefresh = remember(viewModel, onRead) { ReadAllAction(kind = 1, vm = viewModel, onRead = onRead) },
                modifier = Modifier.weight(1f)
            ) {
                PullToRefreshContent(
                    viewModel,
                    scrollState,
                    topPadding,
                    bottomPadding,
                    tintColor,
                    onPeerClick,
                    pullState,
                    searchState
                )
            }
            // The settings item gets a LauncherAction built from chatListener and 2, remembered
            // per listener.
            SettingsItem(viewModel, scrollState, remember(chatListener) { LauncherAction(chatListener, 2) })
        }
    }
}
