/*
 * Composes an open conversation. CommentsSection draws the loaded messages as a reversed lazy list
 * of MessageBubble rows and asks for older pages. SettingsItem is the input area under it. The
 * list works only from a plain message list and callbacks, while the composer reads and writes
 * ChatViewModel state directly. Text is sent through viewModel.send and attachments through
 * BlogRepoHolder().sendMessage. Both end by scrolling the list to item 0, which the reversed
 * layout places at the bottom, where the newest message is.
 */
package app.chat
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import scroll.*

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.BlogRepoHolder
import app.recording.Dimension
import java.io.File
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.complaint.DateFormatter
import app.message.MessageBodyParser
import app.theme.Dimens
import app.ui.content.RenderBlock
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import com.brirevo.app.R
import com.brirevo.app.data.api.PmItemDto
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The messages of a conversation, newest at the bottom ([comments] come newest first): a bubble per
 * message, the user's own ([currentUserId]) at the end side. [topPad] and [bottomPad] are the
 * list's paddings and [maxTextWidthDp] a bubble's largest width, in dp. Reaching the oldest loaded
 * message asks for older ones ([onLoadMore] with null) while [hasMore]; a tap on an author of
 * someone else's message hands it to [onLoadMore] as well. A long press opens the message's menu:
 * copy, reply ([onReply]), and for own messages edit ([onEdit]) and delete ([actionsFor]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentsSection(
    comments: List<PmItemDto>,
    scroll: LazyListState,
    currentUserId: Int?,
    topPad: Long,
    bottomPad: Long,
    maxTextWidthDp: Long,
    loadingMore: Boolean,
    hasMore: Boolean,
    onLoadMore: (Any?) -> Unit,
    onEdit: (Any?) -> Unit,
    actionsFor: (PmItemDto) -> Unit,
    onReply: (Any?) -> Unit,
    header: (@Composable () -> Unit)?,
) {
    // Keyed on the list size and both flags, so the collector restarts with fresh hasMore and
    // loadingMore values whenever they change. Without these keys it would keep testing the values
    // it captured first.
    LaunchedEffect(scroll, comments.size, hasMore, loadingMore) {
        // With reverseLayout, the last visible index is the topmost row, which is the oldest
        // message. With 20 messages, index 19 or higher (the spinner or header) calls
        // onLoadMore(null). distinctUntilChanged fires this once per new index, not on every
        // scroll pixel.
        snapshotFlow { scroll.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect { last -> if (hasMore && !loadingMore && last != null && last >= comments.size - 1) onLoadMore(null) }
    }
    // reverseLayout puts index 0 at the bottom, so the newest-first list reads top to bottom from
    // oldest to newest, and scrollToItem(0) shows the newest message.
    LazyColumn(
        state = scroll,
        modifier = Modifier.fillMaxSize(),
        reverseLayout = true,
        contentPadding = PaddingValues(start = Dimens.spacing, end = Dimens.spacing, top = topPad.toInt().dp, bottom = bottomPad.toInt().dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        // Keys by message id, so each bubble's remembered menu state stays with its message when
        // older pages are added at the other end. A message counts as own only when its userId
        // equals currentUserId.
        items(comments, key = { it.id }) { message ->
            MessageBubble(message, message.userId == currentUserId, maxTextWidthDp, onLoadMore, onEdit, actionsFor, onReply)
        }
        // Emitted after the messages, so the reversed layout shows the spinner above the oldest
        // message. It is skipped for an empty list.
        if (loadingMore && comments.isNotEmpty()) {
            item(key = "loading_more", content = ComposableSlots.SMALL_LOADING_ITEM)
        }
        // Emitted last, so the header is the topmost row, above the paging spinner.
        if (header != null) {
            item(key = "header") { header() }
        }
    }
}

/**
 * One message row. Others' messages get a tappable avatar and the sender name. Every bubble shows
 * the parsed body and a time stamp, and a long press opens a menu whose actions hand the whole
 * message to the callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageBubble(
    message: PmItemDto,
    own: Boolean,
    maxWidthDp: Long,
    onAuthor: (Any?) -> Unit,
    onEdit: (Any?) -> Unit,
    onDelete: (PmItemDto) -> Unit,
    onReply: (Any?) -> Unit,
) {
    // Kept per bubble rather than per list, so only the pressed message opens its menu.
    var menuOpen by remember { mutableStateOf(false) }
    val clipboard = LocalClipboardManager.current
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (own) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Own messages carry no avatar. Tapping the avatar passes the whole message to onAuthor.
        if (!own) {
            Box(Modifier.padding(end = Dimens.spacingSmall).combinedClickable(onClick = { onAuthor(message) })) {
                CommonHelpers.avatar(message.photo, message.name, 32)
            }
        }
        Box {
            Column(
                modifier = Modifier
                    .widthIn(max = maxWidthDp.toInt().dp)
                    .background(if (own) colors.primaryContainer else colors.surfaceVariant, MaterialTheme.shapes.medium)
                    .combinedClickable(onClick = {}, onLongClick = { menuOpen = true })
                    .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.spacingSmall),
            ) {
                // A null or blank name shows no name line instead of an empty label.
                if (!own && !message.name.isNullOrBlank()) {
                    Text(message.name, style = MaterialTheme.typography.labelMedium, color = colors.primary)
                }
                RenderBlock(MessageBodyParser.parseBody(message.text, null), compact = true)
                // A formatted dateRaw is preferred. Otherwise the plain date string is used, and
                // when both are null an empty text still takes the row's place.
                val time = message.dateRaw?.let { DateFormatter.formatDate(it) } ?: message.date.orEmpty()
                Text(time, style = MaterialTheme.typography.labelSmall, color = colors.onSurfaceVariant, modifier = Modifier.align(Alignment.End))
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Copy puts the text with HTML tags stripped on the clipboard; a null text copies
                // an empty string.
                DropdownMenuItem(text = { ChatActionContent.COPY.invoke(currentComposer, 0) }, onClick = {
                    menuOpen = false
                    clipboard.setText(AnnotatedString(AppUtils.stripHtml(message.text.orEmpty())))
                })
                DropdownMenuItem(text = { ChatActionContent.REPLY.invoke(currentComposer, 0) }, onClick = { menuOpen = false; onReply(message) })
                // Edit and delete appear only on the user's own messages. Delete calls onDelete,
                // the actionsFor callback of CommentsSection.
                if (own) {
                    DropdownMenuItem(text = { ChatActionContent.EDIT.invoke(currentComposer, 0) }, onClick = { menuOpen = false; onEdit(message) })
                    DropdownMenuItem(text = { ChatActionContent.DELETE.invoke(currentComposer, 0) }, onClick = { menuOpen = false; onDelete(message) })
                }
            }
        }
    }
}

/**
 * The composer under a conversation: the attach button ([onAttach], an image picker), the text
 * (the conversation's draft, [MessageActionHandler] 0), the send button, and above them the edit
 * banner while a message is being edited and the send status or error. After a send the list
 * scrolls to the newest message ([listState]). Below, the voice and circle recorder: a recording
 * waits as the pending attachment and the send button sends it ([BlogRepoHolder.sendMessage]).
 */
@Composable
fun SettingsItem(viewModel: ChatViewModel, listState: LazyListState, onAttach: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered per view model so the text field's change handler is not rebuilt on every
    // recomposition.
    val onText = remember(viewModel) { MessageActionHandler(viewModel, 0) }
    // A non-null jumpTargetId is what shows the edit banner below. Cancelling sets it back to null
    // and empties the text.
    val editing = viewModel.jumpTargetId.value
    val voice = viewModel.getPendingUpload()
    val circle = viewModel.getPendingFile()
    // Either a pending voice upload or a pending circle file turns the send button into an
    // attachment send. It also enables the button when the text is blank.
    val hasAttachment = voice != null || circle != null
    // Both recorder callbacks receive the view model's isSending state along with the recorded
    // file. The voice one also receives its length in seconds.
    val onVoiceReady: suspend (File, Int) -> Unit = { file, seconds -> FileImportCoroutine(viewModel, viewModel.isSending)(file, seconds) }
    val onCircleReady: suspend (File) -> Unit = { file -> viewModel.onFileChosen(file, viewModel.isSending) }
    // isSending is set before the send is launched, so the recorder sees the send as busy at once.
    // On success the history is reloaded, without a first-load reset and without marking messages
    // read, and the list jumps to the newest message. The failure callback does nothing here.
    val sendAttachment = {
        viewModel.setSending(true)
        scope.launch {
            BlogRepoHolder().sendMessage(viewModel, context, {
                scope.launch {
                    viewModel.loadHistory(firstLoad = false, markAsRead = false) { }
                    listState.scrollToItem(0)
                }
            }, { })
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.spacing, vertical = Dimens.spacingSmall)) {
        if (editing != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.chat_edit), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary, modifier = Modifier.weight(1f))
                IconButton(onClick = {
                    viewModel.jumpTargetId.value = null
                    viewModel.setQueryInternal("")
                }) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_cancel)) }
            }
        }
        // Names are joined with ", ". For example, two typists A and B give "A, B печатает…".
        val typing = viewModel.typingNames.value
        if (typing.isNotEmpty()) {
            Text(typing.joinToString() + " печатает…", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Only one line shows, the first non-null of errorText, lastError, notice and sendStatus,
        // always in the error color. With errorText null and a notice set, the notice is shown.
        val status = viewModel.errorText.value ?: viewModel.lastError.value ?: viewModel.notice.value ?: viewModel.sendStatus.value
        if (status != null) {
            Text(status, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        if (hasAttachment) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When a voice recording and a circle are both pending, the voice label wins;
                // voice.first is printed as its length. Removing clears both.
                Text(if (voice != null) "Голосовое сообщение (${voice.first} с)" else "Видеосообщение", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = { viewModel.clearAttachments() }) { Text("Убрать") }
            }
        }
        // Recording is allowed only while nothing is posting. A suspend lambda with two parameters
        // is, in Kotlin, a three-argument function that takes the continuation last, which is why
        // the casts to Function3 and Function2 hold.
        Dimension.showVoiceRecorder(
            !viewModel.isPosting.value,
            viewModel.isSending.value,
            onVoiceReady as Function3<*, *, *, *>,
            onCircleReady as Function2<*, *, *>,
            { message -> viewModel.setErrorText(message) },
            currentComposer,
            0,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Attaching is blocked while a post is in flight.
            IconButton(onClick = onAttach, enabled = !viewModel.isPosting.value) { ChatActionContent.ATTACH_IMAGE.invoke(currentComposer, 0) }
            OutlinedTextField(
                value = viewModel.getQuery(),
                onValueChange = { onText(it) },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Сообщение") },
                maxLines = 5,
            )
            // The spinner replaces the send button while posting, so a second send cannot start
            // during the first.
            if (viewModel.isPosting.value) {
                CircularProgressIndicator(Modifier.padding(Dimens.spacing).widthIn(max = 24.dp), strokeWidth = 2.dp)
            } else {
                // Attachments take priority: with a pending recording, the typed text is not sent
                // through viewModel.send. A text send scrolls to the newest message from its
                // completion callback.
                IconButton(
                    onClick = { if (hasAttachment) sendAttachment() else viewModel.send { scope.launch { listState.scrollToItem(0) } } },
                    enabled = viewModel.getQuery().isNotBlank() || hasAttachment,
                ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.cd_send)) }
            }
        }
    }
}
