/*
 * Renders one row of a lazy list from a list of mixed data objects, choosing the layout by the
 * integer kind fixed at construction. Each call takes the item at index, casts it to the type that
 * kind expects, and builds a click handler that passes that same item back through onItemClick.
 * Kind 3 keeps its parsed body across recompositions.
 */
package app.ui.screens
import app.util.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.group.ui.GroupCard
import app.group.ui.GroupTopicCard
import app.message.MessageBodyParser
import app.ui.components.ListItemRow
import app.ui.content.RenderBlock
import app.theme.Dimens
import app.deeplink.ImgSrcParser
import app.ui3.AppUtils
import com.brirevo.app.R
import com.brirevo.app.data.api.BlogItemDto
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupTopicDto
import com.brirevo.app.data.api.SearchBlogDto
import com.brirevo.app.data.api.UserCardDto

/** Содержимое элемента ленивого списка типа [T]; вид разметки выбирается по [kind]. */
class ItemContentLambda<T : Any>(
    private val items: List<T>,
    private val onItemClick: (T) -> Unit,
    private val kind: Int
) {
    /**
     * Called during composition for each row; index must lie within items, or the list lookup
     * throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The casts back to T cannot be checked because T is erased at runtime. They still succeed
        // because every element comes from items, which holds T values.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                // Kind 0 expects UserCardDto elements; any other element type makes this cast
                // throw ClassCastException.
                val user = items[index] as UserCardDto
                // The display name goes through ImgSrcParser and its text is used. If that text is
                // blank, the username is shown instead, or an empty title when username is null.
                val nameDecoded = ImgSrcParser.parseImage(user.displayname).text
                    .ifBlank { user.username ?: "" }
                val action = { onItemClick(user as T) }
                ListItemRow(
                    title = nameDecoded,
                    onClick = action,
                    leadingContent = { UserAvatar(user) }
                )
            }
            1 -> {
                val gt = items[index] as GroupTopicDto
                GroupTopicCard(
                    item = gt,
                    onClick = { onItemClick(gt as T) }
                )
            }
            2 -> {
                val groupDto = items[index] as GroupDto
                GroupCard(
                    item = groupDto,
                    onClick = { onItemClick(groupDto as T) }
                )
            }
            3 -> {
                val entry = items[index] as BlogItemDto
                val id = entry.blogentryId
                val bodyStr = entry.body
                // Разбор тела пересчитывается только при смене записи или её текста.
                val parsedBody = remember(id, bodyStr) {
                    // Reads entry.body, the same value as the bodyStr key, so the cached result
                    // always matches its key.
                    MessageBodyParser.parseBody(entry.body, null)
                }
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.contentSpacing)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = { onItemClick(entry as T) }),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When the cleaned title is blank, the cleaned preview of the parsed body
                        // is used, so an untitled entry still shows text if its body yields a
                        // preview.
                        val raw = AppUtils.cleanTitle(entry.title).ifBlank { AppUtils.cleanTitle(parsedBody.preview) }
                        // Weight 1f gives the title all the row width left after the pinned label.
                        // Long titles are cut at two lines with an ellipsis.
                        Text(
                            text = raw,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // fixed is nullable, and only an explicit true shows the pinned label;
                        // null counts as not pinned.
                        if (entry.fixed == true) {
                            Text(
                                text = stringResource(R.string.pinned),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // The body block lies outside the clickable Row, so the Row's click handler
                    // does not cover it.
                    RenderBlock(
                        parsed = parsedBody,
                        compact = true
                    )
                }
            }
            4 -> {
                // Kind 4 reads GroupDto like kind 2 but shows it as a plain row with title and
                // description instead of a group card. A null title becomes an empty string.
                val post = items[index] as GroupDto
                val nameDecoded2 = post.title ?: ""
                val subtitle = post.description
                val action = { onItemClick(post as T) }
                ListItemRow(title = nameDecoded2, subtitle = subtitle, onClick = action)
            }
            5 -> {
                // Kind 5 renders exactly as kind 0: same type, name fallback and avatar.
                val user = items[index] as UserCardDto
                val nameDecoded = ImgSrcParser.parseImage(user.displayname).text
                    .ifBlank { user.username ?: "" }
                val action = { onItemClick(user as T) }
                ListItemRow(
                    title = nameDecoded,
                    onClick = action,
                    leadingContent = { UserAvatar(user) }
                )
            }
            else -> {
                // Every kind outside 0–5 expects SearchBlogDto. Here the whole Column is
                // clickable, unlike kind 3, where only the title row is.
                val blog = items[index] as SearchBlogDto
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            onItemClick(blog as T)
                        })
                        .padding(vertical = 8.dp)
                ) {
                    val title = blog.title ?: ""
                    // A null or blank title falls back to a fixed placeholder text.
                    Text(
                        text = title.ifBlank { "Без названия" },
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The author line appears only for a non-null, non-blank username, shown with
                    // an @ prefix.
                    if (!blog.username.isNullOrBlank()) {
                        Text(
                            text = "@${blog.username}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}
