/*
 * Shows the home feed as a lazy column of cards. FeedList receives the items and the view model's
 * like maps. For each item it prefers the map entry over the item's own liked and likeTotal, so a
 * toggle shows before the server answers. It binds each callback to its item with a closure.
 * FeedCard lays out the author row, date, title, rendered body, first picture and action row.
 * Nothing here keeps state: everything comes from the parameters.
 */
package app.feed
import images.*
import app.ui.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.complaint.DateFormatter
import app.data.repo.FeedItem
import app.message.Text as TextBody
import app.theme.Dimens
import app.ui.content.RenderBlock
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import coil.compose.AsyncImage
import com.brirevo.app.R

// (Package app.feed, the name the feed's callers use; kept in app/auth with the rest of the feed.)

private val imagePattern = Regex("<img[^>]+src=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

/**
 * The home feed list: one card per item with its author, date, title, body and counters. A tap
 * on the card opens it ([onOpen]), on the author [onComments] (the author's page), the heart
 * likes it ([onLike]), the share button [onShare]; a picture of the body opens the image viewer
 * with the item's pictures and the tapped one's index ([onImage]). While [isLoading] a spinner
 * ends the list.
 */
@Composable
fun FeedList(
    items: List<FeedItem>,
    liked: Map<Int, Boolean>,
    likeTotals: Map<Int, Int>,
    isLoading: Boolean,
    listState: LazyListState,
    onOpen: (FeedItem) -> Unit,
    onComments: (FeedItem) -> Unit,
    onShare: (FeedItem) -> Unit,
    onLike: (FeedItem) -> Unit,
    onImage: (Any?, Any?) -> Unit,
) {
    // Scrolls with the caller's listState, so the caller owns and keeps the scroll position.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // Keys join type and homeId, so two items of different types with the same homeId get
        // distinct keys. Keys must still be unique within the list.
        items(items, key = { "${it.type}_${it.homeId}" }) { item ->
            FeedCard(
                item = item,
                liked = liked[item.homeId] ?: item.liked,
                likeTotal = likeTotals[item.homeId] ?: item.likeTotal,
                onOpen = { onOpen(item) },
                onAuthor = { onComments(item) },
                onShare = { onShare(item) },
                onLike = { onLike(item) },
                onImage = onImage,
            )
        }
        // The spinner is a trailing item that exists only while loading, so it follows the last
        // card.
        if (isLoading) {
            item {
                Box(Modifier.fillMaxWidth().padding(Dimens.spacingMedium), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(Dimens.progressIndicatorSize))
                }
            }
        }
    }
}

@Composable
private fun FeedCard(
    item: FeedItem,
    liked: Boolean,
    likeTotal: Int,
    onOpen: () -> Unit,
    onAuthor: () -> Unit,
    onShare: () -> Unit,
    onLike: () -> Unit,
    onImage: (Any?, Any?) -> Unit,
) {
    // The whole card opens the item, while the inner author row, picture and buttons take their
    // own taps.
    Card(Modifier.fillMaxWidth().clickable(onClick = onOpen)) {
        Column(Modifier.padding(Dimens.padding), verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
            // With no authorId, the row has no click handler of its own.
            Row(
                Modifier.fillMaxWidth().clickable(enabled = item.authorId != null, onClick = onAuthor),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            ) {
                CommonHelpers.Avatar(item.authorPhoto, item.authorName, Dimens.avatarSize)
                Column(Modifier.weight(1f)) {
                    // A null author name shows as empty text, kept to one line and ellipsized.
                    Text(item.authorName ?: "", style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    val date = item.date
                    // The date line is left out entirely when the item has no date.
                    if (date != null) {
                        Text(
                            DateFormatter.formatDate(date),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            val title = item.title
            // Shown only when non-blank, so a title of spaces is skipped.
            if (!title.isNullOrBlank()) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            }
            RenderBlock(item.parsed, compact = true)
            val body = item.parsed.kind
            // Only a TextBody body yields pictures. It takes every img src in htmlOrPlain, with
            // any letter case and either quote sign, and normalizes it. For example, <IMG
            // class="a" src='x.png'> gives x.png, which is kept raw if normalizeLink returns null.
            val images = if (body is TextBody) imagePattern.findAll(body.htmlOrPlain).map { AppUtils.normalizeLink(it.groupValues[1]) ?: it.groupValues[1] }.toList() else emptyList()
            if (images.isNotEmpty()) {
                // Shows only the first picture, cropped to three times imageSize in height. A tap
                // passes the whole list with index 0 so the viewer can page on to the others.
                AsyncImage(
                    model = images.first(),
                    contentDescription = stringResource(R.string.cd_media_image),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(Dimens.imageSize * 3).clickable { onImage(images, 0) },
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The heart is filled and tinted with the primary color when liked.
                IconButton(onClick = onLike) {
                    Icon(
                        if (liked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = "Нравится",
                        tint = if (liked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // Shows the map-or-item count, so it moves together with an optimistic toggle.
                Text(likeTotal.toString(), style = MaterialTheme.typography.labelLarge)
                // The comment button opens the item, just like a tap on the card.
                IconButton(onClick = onOpen) {
                    Icon(Icons.Outlined.ChatBubbleOutline, contentDescription = null)
                }
                Text(item.comments.toString(), style = MaterialTheme.typography.labelLarge)
                // A weighted empty box pushes the share button to the row's end.
                Box(Modifier.weight(1f))
                IconButton(onClick = onShare) {
                    Icon(Icons.Outlined.Share, contentDescription = stringResource(R.string.cd_share))
                }
            }
        }
    }
}
