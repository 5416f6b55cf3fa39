/*
 * List rows for communities and their topics, both built on ListItemRow with a subtitle computed
 * from the item.
 */
package app.group.ui
import app.ui.*

import androidx.compose.runtime.Composable
import app.ui.components.ListItemRow
import app.ui3.CommonHelpers
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupTopicDto

/** A community in a list: photo, title and member count; a tap calls [onClick]. */
@Composable
fun GroupCard(item: GroupDto, onClick: () -> Unit) {
    // memberCount is shown as it is; for a member, a marker is appended to the same line.
    val members = "Участников: ${item.memberCount}"
    ListItemRow(
        title = item.title.orEmpty(),
        onClick = onClick,
        subtitle = if (item.isMember) "$members · вы участник" else members,
        leadingContent = { CommonHelpers.Avatar(item.photo, item.title) },
    )
}

/** A topic of a community: subject, author and number of posts; a tap calls [onClick]. */
@Composable
fun GroupTopicCard(item: GroupTopicDto, onClick: () -> Unit) {
    // Each missing part drops out, and a blank author counts as missing, so a topic with no flag,
    // author or count gets an empty subtitle.
    val details = listOfNotNull(
        if (item.sticky == true) "Закреплена" else null,
        item.creatorUsername?.takeIf { it.isNotBlank() }?.let { "@$it" },
        item.totalPosts?.let { "сообщений: $it" },
    ).joinToString(" · ")
    ListItemRow(
        title = item.subject.orEmpty().ifBlank { "Без названия" },
        onClick = onClick,
        subtitle = details,
    )
}
