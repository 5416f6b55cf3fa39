/*
 * Draws conversation list rows: the divider under the list header, and each row as avatar, name,
 * last message, date and unread badge. The unread count drives both the bold weights and whether
 * the badge shows.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import com.brirevo.app.data.api.ConvoItemDto

/** The line under the list's header. */
@Composable
fun SectionDivider() {
    // Uses the theme's divider thickness, so it matches other dividers built from Dimens.
    HorizontalDivider(thickness = Dimens.dividerThickness)
}

/**
 * One conversation of the list: the peer's (or the group's) picture and name, the last message,
 * its date and the unread count; unread conversations are in bold. A tap calls [onClick].
 * The list passes the viewer, the time and the media openers for rows that show media; the last
 * message comes as text here, so they are not needed.
 */
@Composable
fun ConvoRow(
    convo: ConvoItemDto,
    isSelected: Boolean,
    userId: Long,
    nowMillis: Long,
    lastSeenMillis: Long,
    context: Context,
    onClick: () -> Unit,
    onOpenImage: ((String) -> Unit)?,
    onOpenVoice: ((String) -> Unit)?,
    onOpenVideo: ((String) -> Unit)?,
) {
    // A group shows its subject unless that is null or blank, then the peer name. A non-group
    // always shows the peer name. For example, a group with subject "  " and name "Anna" shows
    // "Anna", and a missing name becomes "".
    val title = if (convo.isGroup) convo.subject?.takeIf { it.isNotBlank() } ?: convo.userName.orEmpty() else convo.userName.orEmpty()
    // Only a positive count counts as unread; zero or a negative value draws the row as read with
    // no badge.
    val unread = convo.unread > 0
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // Avatar gets the same title that the row shows.
        CommonHelpers.Avatar(convo.userPhoto, title, Dimens.avatarSize)
        Column(Modifier.weight(1f)) {
            Text(
                AppUtils.unescapeHtml(title),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                AppUtils.stripHtml(convo.message),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                convo.dateMessage.orEmpty(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            // The badge shows only for unread rows, with the same count used for the weights.
            if (unread) {
                Badge { Text(convo.unread.toString()) }
            }
        }
    }
}
