package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.NotifyRow
import app.data.repo.NotifyUi
import app.di.AppContainer
import app.settings.OfflineQueueRow
import app.theme.Dimens
import app.ui3.runComposable
import com.brirevo.app.data.api.LikeUserDto
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.offline.OfflineSendItem

/**
 * Item bodies of the lazy lists that BackLambda builds (`items(count) { index -> ... }`); [kind]
 * picks the row: 0 a friend of the friends list, 1 a notification, 4 an offline-queue entry,
 * 6 a user who liked a record.
 */
class SocialListItems(
    private val items: List<*>,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[(index as Number).toInt()]
        runComposable(composer as Composer, (changed as Number).toInt()) {
            when (kind) {
                0 -> {
                    // Same row as the friends screen: name, @username, avatar, friendship actions.
                    val user = item as UserCardDto
                    val onOpenUser = first as (Any?) -> Unit
                    val viewModel = second as UserListViewModel
                    ListItem(
                        headlineContent = {
                            Text(
                                user.displayname?.takeIf { it.isNotBlank() } ?: user.username.orEmpty(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        supportingContent = user.username?.let { { Text("@$it", maxLines = 1) } },
                        leadingContent = { UserCardContent(user, 0).invoke(currentComposer, 0) },
                        trailingContent = { Row { ProfileItemsLambda(viewModel, 0, user).invoke(this, currentComposer, 0) } },
                        modifier = Modifier.clickable(onClick = remember(user, onOpenUser) { UserIdCallback(onOpenUser, user, 0) as () -> Unit }),
                    )
                }
                1 -> {
                    val notify = item as NotifyUi
                    val onItem = second as (Any?) -> Any?
                    NotifyRow(notify) { onItem(notify) }
                    HorizontalDivider(thickness = Dimens.dividerThickness)
                }
                4 -> OfflineQueueRow(first as AppContainer, item as OfflineSendItem)
                6 -> {
                    // As in the likes dialog: a tap closes the dialog, then opens the user.
                    val user = item as LikeUserDto
                    val onDismiss = first as () -> Any?
                    val onSelect = second as (Any?) -> Any?
                    Text(
                        user.displayname?.takeIf { it.isNotBlank() } ?: user.username ?: "#${user.userId}",
                        modifier = Modifier.fillMaxWidth()
                            .clickable(enabled = user.userId != null) {
                                onDismiss()
                                user.userId?.let(onSelect)
                            }
                            .padding(vertical = 10.dp),
                    )
                }
            }
        }
        return Unit
    }
}
