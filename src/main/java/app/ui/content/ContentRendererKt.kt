/*
 * Renders parsed message bodies in Compose: RenderBlock sends text, voice and round-video kinds to
 * their own renderers. The text path pulls blockquotes out into separate quote rows and collects
 * image URLs. It flattens the remaining HTML into plain text and marks links and mentions as
 * annotations for ClickableText. The voice and video renderers each keep a PlayerHandle in
 * remembered state keyed by url, created on the first tap and released when the url changes or the
 * composable leaves. A listener mirrors the player's isPlaying flag, and playback pauses when the
 * layout reports zero visible height. AudioPlayer also polls the position every 200 ms and lets a
 * slider seek through createPlayer.
 */
@file:JvmName("ContentRendererKt")

package app.ui.content
import text.*
import images.*
import app.util.*
import app.ui.*
import progress.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.media.PlayerHandle
import app.media.createPlayerHandle
import app.message.Circle as CircleBody
import app.message.ParsedBody
import app.message.Text as TextBody
import app.message.Voice as VoiceBody
import app.deeplink.RichTextPart
import app.richtext.RichTextPatterns
import app.ui.gallery.ImageViewer
import app.theme.Dimens
import app.ui.theme.LocalAppColors
import app.ui3.AppUtils.unescapeHtml as decodeHtmlEntities
import app.ui3.AppUtils.normalizeLink as resolveMediaUrl
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brirevo.app.R
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.delay

/**
 * The (?is) flags make matching case-insensitive and let the dot cross newlines. The lazy group
 * captures each blockquote's content only up to the nearest closing tag.
 */
val blockquoteRegex = Regex("(?is)<blockquote\\b[^>]*>(.*?)</blockquote>")

/**
 * Round video message. Tapping toggles playback; a play icon is shown while paused.
 */
@Composable
fun VideoContent(
    url: String,
    compact: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Diameter of the circle: 120 dp in compact mode, 220 dp otherwise.
    val size = if (compact) 120.dp else 220.dp
    // Keyed by url, so a new url starts with no player and a cleared playing flag; isVisible is
    // not keyed and carries over.
    val playerHandle = remember(url) { mutableStateOf<PlayerHandle?>(null) }
    val isPlaying = remember(url) { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    val player = playerHandle.value?.player

    // onDispose runs when url changes or the composable leaves composition, so a player is never
    // leaked or reused for another url.
    DisposableEffect(url) {
        onDispose {
            playerHandle.value?.player?.release()
            playerHandle.value = null
            isPlaying.value = false
        }
    }
    // Keyed on the handle, so the listener is attached once the lazily created player appears and
    // removed from the old player when it is replaced.
    DisposableEffect(playerHandle.value) {
        val current = playerHandle.value?.player
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }
        }
        current?.addListener(listener)
        onDispose { current?.removeListener(listener) }
    }
    // Re-runs whenever visibility or the playing flag changes, so playback started while hidden is
    // paused on the next pass.
    LaunchedEffect(isVisible.value, isPlaying.value) {
        if (!isVisible.value && isPlaying.value) player?.pause()
    }

    // boundsInWindow is clipped to the window, so a circle scrolled fully off screen reports
    // height 0 and counts as not visible.
    Box(
        modifier = modifier
            .size(size)
            .onGloballyPositioned { coordinates ->
                isVisible.value = coordinates.boundsInWindow().height > 0f
            }
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable {
                // The first tap builds, loads and prepares the player and stores it. That
                // recomposes this function and lets the listener effect attach; the callback
                // passed here does nothing.
                val handle = playerHandle.value ?: createPlayerHandle(context) {}.also {
                    it.player.setMediaItem(MediaItem.fromUri(url))
                    it.player.prepare()
                    playerHandle.value = it
                }
                val current = handle.player
                if (current.isPlaying) {
                    current.pause()
                } else {
                    // A player in STATE_ENDED stays at the end when play() is called, so it is
                    // moved back to the start first.
                    if (current.playbackState == Player.STATE_ENDED) current.seekTo(0L)
                    current.play()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The PlayerView exists only after the first tap; update rebinds it if the player instance
        // changes.
        if (player != null) {
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).also {
                        it.player = player
                        // Built-in controls are hidden; playback is driven only by tapping the
                        // circle.
                        it.useController = false
                    }
                },
                modifier = Modifier.size(size).clip(CircleShape),
                update = { view -> view.player = player }
            )
        }
        // The play icon overlays the circle whenever nothing is playing, including before the
        // first tap.
        if (!isPlaying.value) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = "Воспроизвести",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f)
            )
        }
    }
}

/**
 * Chooses the renderer by body kind. Media URLs go through resolveMediaUrl, and the raw url is
 * used when that returns null.
 */
@Composable
internal fun RenderBlock(
    parsed: ParsedBody,
    compact: Boolean = false,
    modifier: Modifier = Modifier,
    linkColor: Color? = null,
    onMentionClick: ((String) -> Unit)? = null
) {
    when (val kind = parsed.kind) {
        is TextBody -> RenderHtmlText(kind.htmlOrPlain, compact, modifier, linkColor, onMentionClick)
        is VoiceBody -> AudioPlayer(resolveMediaUrl(kind.url) ?: kind.url, kind.durationSec, compact, modifier)
        is CircleBody -> VideoContent(resolveMediaUrl(kind.url) ?: kind.url, compact, modifier)
    }
}

@Composable
private fun RenderHtmlText(
    text: String,
    compact: Boolean,
    modifier: Modifier,
    linkColor: Color?,
    onMentionClick: ((String) -> Unit)?
) {
    val context = LocalContext.current
    val appColors = LocalAppColors.current
    // Quote texts have inner tags stripped and are trimmed; empty quotes are dropped. The list is
    // recomputed only when text changes.
    val quotes = remember(text) {
        if (text.isNotBlank()) {
            blockquoteRegex.findAll(text)
                .map { it.groupValues[1].replace(Regex("<[^>]+>"), "").trim() }
                .filter { it.isNotEmpty() }
                .toList()
        } else {
            emptyList()
        }
    }
    // Each blockquote is replaced with a space so the words on either side do not join once the
    // markup is gone.
    val withoutQuotes = remember(text) { blockquoteRegex.replace(text, " ") }
    // Example of the whitespace pass: "a<br> <br><br>b" becomes "a\n \n\nb", then "a\n\n\nb" after
    // trimming around newlines, then "a\n\nb" after collapsing runs of three or more newlines.
    val richText = remember(withoutQuotes) {
        if (withoutQuotes.isNotBlank()) {
            val html = decodeHtmlEntities(withoutQuotes)
            val images = ArrayList<String>()
            // Image-tag matches are collected before image-link matches, and URLs that resolve to
            // null are skipped. distinct() later keeps the first occurrence of each duplicate.
            for (match in RichTextPatterns.imageTag.findAll(html)) {
                resolveMediaUrl(match.groupValues[1].trim())?.let { images.add(it) }
            }
            for (match in RichTextPatterns.imageLink.findAll(html)) {
                resolveMediaUrl(match.groupValues[1].trim())?.let { images.add(it) }
            }
            // Drop media markup, then turn the remaining HTML into plain text with normalised whitespace.
            val plain = RichTextPatterns.imageLink.replace(
                RichTextPatterns.imageTag.replace(
                    RichTextPatterns.inlineTag.replace(html) { it.groupValues[1] },
                    " "
                ),
                " "
            )
                .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
                .replace(Regex("</p\\s*>", RegexOption.IGNORE_CASE), "\n")
                .replace(Regex("<[^>]+>"), "")
                .replace(Regex("[ \\t]+"), " ")
                .replace(Regex(" *\n *"), "\n")
                .replace(Regex("\n{3,}"), "\n\n")
                .trim()
            val links = ArrayList<Pair<IntRange, String>>()
            for (match in RichTextPatterns.url.findAll(plain)) {
                var link = match.groupValues[1]
                if (link.startsWith("www.", ignoreCase = true)) {
                    link = "https://$link"
                }
                links.add(match.range to link)
            }
            // Each mention keeps the range of its whole match and uses capture group 1 as the
            // value handed to onMentionClick.
            val mentions = RichTextPatterns.mention.findAll(plain)
                .map { it.range to it.groupValues[1] }
                .toList()
            RichTextPart(plain, images.distinct(), links, mentions)
        } else {
            // Blank input gives an empty part, so the later steps produce nothing and the early
            // return can fire.
            RichTextPart("", emptyList(), emptyList(), emptyList())
        }
    }
    // Compact mode cuts the text to 200 characters, but link and mention ranges still refer to the
    // full text. The span loops below clamp or skip them for that reason.
    val displayText = if (compact) richText.text.take(200) else richText.text
    val color = linkColor ?: MaterialTheme.colorScheme.primary
    // color is a key so a theme change rebuilds the spans.
    val annotated = remember(displayText, richText.links, richText.mentions, color) {
        buildAnnotatedString {
            append(displayText)
            for ((range, link) in richText.links) {
                val start = range.first
                // Example: in compact mode a link at 195..210 is clamped to end 200 and styles
                // 195..199. A link starting at 205 gives start >= end and is skipped.
                val end = (range.last + 1).coerceAtMost(displayText.length)
                if (start >= 0 && start < end) {
                    addStyle(SpanStyle(color = color, textDecoration = TextDecoration.Underline), start, end)
                    // The "URL" and "MENTION" tags are the ones read back in onClick below.
                    addStringAnnotation("URL", link, start, end)
                }
            }
            for ((range, mention) in richText.mentions) {
                val start = range.first
                val end = (range.last + 1).coerceAtMost(displayText.length)
                if (start >= 0 && start < end) {
                    addStyle(SpanStyle(color = color), start, end)
                    addStringAnnotation("MENTION", mention, start, end)
                }
            }
        }
    }
    // Compact shows at most one image, full mode at most six; openedImage indexes into this list.
    val shownImages = if (compact) richText.imageUrls.take(1) else richText.imageUrls.take(6)
    val openedImage = remember { mutableStateOf<Int?>(null) }
    // Nothing is drawn when there are no images, no quotes and only blank text; all remember calls
    // come before this return.
    if (shownImages.isEmpty() && displayText.isBlank() && quotes.isEmpty()) return

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.paddingMedium)) {
        for (quote in quotes) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.quoteCorner))
                    .background(appColors.quoteBackground)
            ) {
                // A narrow accent bar on the quote's left edge, at least 28 dp tall.
                Box(
                    Modifier
                        .width(3.dp)
                        .heightIn(min = 28.dp)
                        .background(MaterialTheme.colorScheme.primary)
                )
                Text(
                    text = quote,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Images are decoded at 420 px in compact mode and 840 px otherwise, without crossfade.
        // Tapping one opens the viewer at its index.
        shownImages.forEachIndexed { index, image ->
            val request = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .size(if (compact) 420 else 840)
                .crossfade(false)
                .build()
            AsyncImage(
                model = request,
                contentDescription = stringResource(R.string.cd_media_image),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = if (compact) 140.dp else 280.dp)
                    .clip(RoundedCornerShape(Dimens.imageCorner))
                    .clickable { openedImage.value = index },
                contentScale = ContentScale.Crop
            )
        }
        // Body text is large in full mode and medium in compact mode.
        if (displayText.isNotBlank()) {
            val baseStyle = if (compact) {
                MaterialTheme.typography.bodyMedium
            } else {
                MaterialTheme.typography.bodyLarge
            }
            ClickableText(
                text = annotated,
                style = baseStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                onClick = { offset ->
                    val link = annotated.getStringAnnotations("URL", offset, offset).firstOrNull()
                    if (link != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.item)))
                    } else {
                        annotated.getStringAnnotations("MENTION", offset, offset).firstOrNull()
                            ?.let { onMentionClick?.invoke(it.item) }
                    }
                }
            )
        }
    }
    // The viewer is composed while an index is set and disappears once dismissal clears it.
    openedImage.value?.let { index ->
        ImageViewer(shownImages, index, onDismiss = { openedImage.value = null })
    }
}

/**
 * Voice message row: play/pause button, a waveform tinted by progress, a seek slider outside
 * compact mode and a time label.
 */
@Composable
internal fun AudioPlayer(url: String, durationSec: Int, compact: Boolean, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val playerHandle = remember(url) { mutableStateOf<PlayerHandle?>(null) }
    val isPlaying = remember(url) { mutableStateOf(false) }
    // progress is a 0..1 fraction, position is in milliseconds, and isSeeking stops polling from
    // overwriting a dragged slider value.
    val progress = remember(url) { mutableFloatStateOf(0f) }
    val position = remember(url) { mutableLongStateOf(0L) }
    val isSeeking = remember(url) { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    val player = playerHandle.value?.player

    // Releases the player when url changes or the row leaves composition; same pattern as
    // VideoContent.
    DisposableEffect(url) {
        onDispose {
            playerHandle.value?.player?.release()
            playerHandle.value = null
            isPlaying.value = false
        }
    }
    DisposableEffect(playerHandle.value) {
        val current = playerHandle.value?.player
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            // On playback end the bar and the position drop back to zero.
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    progress.floatValue = 0f
                    position.longValue = 0L
                }
            }
        }
        current?.addListener(listener)
        onDispose { current?.removeListener(listener) }
    }

    // Poll progress from player
    LaunchedEffect(isPlaying.value, isSeeking.value, player, isVisible.value) {
        // Nothing to poll before the first tap creates a player.
        if (player == null) return@LaunchedEffect
        // A row reported as hidden pauses playback and stops polling.
        if (!isVisible.value) {
            player.pause()
            return@LaunchedEffect
        }
        // The effect restarts whenever any key changes, so the loop ends once playback stops or a
        // seek begins.
        while (isPlaying.value && !isSeeking.value) {
            val current = player.currentPosition
            position.longValue = current
            // Example: position 4500 ms with a duration of 9000 ms gives 0.5. The clamp covers
            // positions past a stated duration that is too short.
            progress.floatValue = (current.toFloat() / resolveDuration(player, durationSec)).coerceIn(0f, 1f)
            delay(200)
        }
    }

    // Before any playback only the total shows. Later it reads, say, position 65000 ms with
    // durationSec 125 as "1:05 / 2:05", and it keeps that form when paused mid-way.
    val timeText = if (!isPlaying.value && !(progress.floatValue > 0f)) {
        formatDuration(durationSec)
    } else {
        formatDuration((position.longValue / 1000).toInt()) + " / " + formatDuration(durationSec)
    }
    // Fixed waveform shape derived from a sine curve.
    val waveform = remember(url) {
        // Twenty bar heights from |sin|·0.72+0.28, all within 0.28..1. They do not depend on url,
        // so every message shows the same shape.
        List(20) { index -> (abs(sin(index * 0.73f + 0.4f)) * 0.72f + 0.28f).coerceIn(0.25f, 1f) }
    }
    val activeColor = MaterialTheme.colorScheme.primary
    val inactiveColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                isVisible.value = coordinates.boundsInWindow().height > 0f
            }
            .clip(RoundedCornerShape(Dimens.voiceCorner))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(if (compact) 6.dp else 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first tap creates and prepares the player through createPlayer; later taps reuse it
        // and toggle play and pause.
        IconButton(onClick = {
            val current = createPlayer(context, url, playerHandle, isPlaying, progress, position)
            if (current.isPlaying) current.pause() else current.play()
        }) {
            Icon(
                imageVector = if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = null
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text("Голосовое", style = MaterialTheme.typography.labelMedium)
            WaveformBars(
                values = waveform,
                progress = progress.floatValue,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (compact) 22.dp else 28.dp)
            )
            if (!compact) {
                // Dragging sets isSeeking, creates the player if needed and seeks to value ×
                // duration, e.g. 0.25 × 8000 ms = 2000 ms. Releasing clears isSeeking so polling
                // resumes. Both tracks are transparent, leaving only the thumb.
                Slider(
                    value = progress.floatValue,
                    onValueChange = { value ->
                        isSeeking.value = true
                        progress.floatValue = value
                        val target = player ?: createPlayer(context, url, playerHandle, isPlaying, progress, position)
                        val newPosition = (value * resolveDuration(target, durationSec)).toLong()
                        position.longValue = newPosition
                        target.seekTo(newPosition)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    onValueChangeFinished = { isSeeking.value = false },
                    colors = SliderDefaults.colors(
                        thumbColor = activeColor,
                        activeTrackColor = Color.Transparent,
                        inactiveTrackColor = Color.Transparent
                    )
                )
            }
        }
        // Shows the time text worked out above.
        Text(timeText, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Uses the player's duration in ms when it is positive. Otherwise it falls back to durationSec ×
 * 1000, never below 1 so the progress division is never by zero; durationSec 0 gives 1 ms.
 */
private fun resolveDuration(player: ExoPlayer?, providedDurationSec: Int): Long {
    val playerDuration = player?.duration ?: -1L
    if (playerDuration > 0L) return playerDuration
    return (providedDurationSec * 1000L).coerceAtLeast(1L)
}

/**
 * Returns the player already stored in playerHandle, or builds, loads and prepares a new one. It
 * stores the new handle so the composable's effects pick it up.
 */
fun createPlayer(
    context: Context,
    url: String,
    playerHandle: MutableState<PlayerHandle?>,
    isPlaying: MutableState<Boolean>,
    progress: MutableFloatState,
    position: MutableLongState
): ExoPlayer {
    // Reuse keeps a single player per remembered handle even though both the button and the slider
    // call this.
    playerHandle.value?.let { return it.player }
    // Whenever the handle invokes this callback, it clears the playing flag, resets progress and
    // position, and seeks the stored player back to 0.
    val handle = createPlayerHandle(context) {
        isPlaying.value = false
        progress.floatValue = 0f
        position.longValue = 0L
        playerHandle.value?.player?.seekTo(0L)
    }
    val player = handle.player
    player.setMediaItem(MediaItem.fromUri(url))
    player.prepare()
    // Storing the handle changes the key of the listener effect, which then attaches to this
    // player.
    playerHandle.value = handle
    return player
}

/**
 * Lights the first floor(values.size × progress) bars; e.g. 20 bars at progress 0.37 gives 7.4, so
 * 7 are active.
 */
@Composable
private fun WaveformBars(
    values: List<Float>,
    progress: Float,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier,
) {
    val activeCount = (values.size * progress).toInt()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) shares the row width equally among the bars, and fillMaxHeight(value) sets
        // each bar's height as that fraction of the row.
        values.forEachIndexed { index, value ->
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight(value)
                    .width(2.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(if (index < activeCount) activeColor else inactiveColor)
            )
        }
    }
}

/**
 * Negative input shows as 0:00. Output is minutes:seconds with minutes uncapped: 125 gives "2:05"
 * and 3725 gives "62:05".
 */
private fun formatDuration(seconds: Int): String {
    val safe = seconds.coerceAtLeast(0)
    return "%d:%02d".format(safe / 60, safe % 60)
}
