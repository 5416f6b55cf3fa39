/*
 * Is called by a lazy list once per index. It looks the item up by position and composes the row
 * for kind inside runComposable. first and second mean different things for each kind, namely
 * callbacks, a view model or an AppContainer, and each branch casts them where they are used, so a
 * mismatched combination throws during composition.
 */
package app.ui.screens

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import app.chat.NotifyRow
import app.data.repo.NotifyUi
import app.di.AppContainer
import app.likes.LikeUserRow
import app.settings.OfflineQueueRow
import app.theme.Dimens
import app.ui3.runComposable
import views.FriendRow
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
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException, so the
        // count given to the list has to match this list.
        val item = items[(index as Number).toInt()]
        runComposable(composer as Composer, (changed as Number).toInt()) {
            when (kind) {
                // Same row as the friends screen: name, @username, avatar, friendship actions.
                0 -> FriendRow(item as UserCardDto, second as UserListViewModel, first as (Any?) -> Unit)
                // Each notification row is followed by a divider of Dimens.dividerThickness.
                1 -> {
                    val notify = item as NotifyUi
                    // The callback receives the whole NotifyUi, not just an id.
                    val onItem = second as (Any?) -> Any?
                    NotifyRow(notify) { onItem(notify) }
                    HorizontalDivider(thickness = Dimens.dividerThickness)
                }
                // This kind reads only first, and second is ignored.
                4 -> OfflineQueueRow(first as AppContainer, item as OfflineSendItem)
                // As in the likes dialog: a tap closes the dialog, then opens the user.
                6 -> LikeUserRow(item as LikeUserDto, first as () -> Any?, second as (Any?) -> Any?)
            }
        }
        // Kinds other than 0, 1, 4 and 6 compose nothing.
        return Unit
    }
}
