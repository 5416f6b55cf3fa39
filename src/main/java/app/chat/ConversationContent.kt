/*
 * Builds one conversation screen in Compose around a ChatViewModel kept per conversation id; menu
 * and dialog state lives in remembered flags local to this call. Effects tie the screen to the
 * session user, to the global open-conversation slot and to push reloads, then mark the
 * conversation read before looking up a linked message. The top bar, the message list in
 * MessageScreenContent and the dialogs below all read and write the same flags. A menu item
 * therefore only flips one flag, and the matching dialog appears on the next composition.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.PickImage
import app.comments2.copyPickedImage
import app.di.AppContainer
import app.gift.ViewModelFactory
import app.group.ui.FriendPickerContent
import chat.OpenChatState
import app.ui3.runComposable
import com.brirevo.app.R
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.ImPeerDto
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.UserDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Route "chat/{convoId}?pmId": a conversation — the other participant (or the group's members) in
 * the top bar, the messages with older pages loading at the top, the composer with image
 * attachments, reply, edit and delete; in-chat search; for groups the member list, rename and
 * leave; delete the conversation. Opening it marks it read and calls [onRefreshCounters]; [pmId]
 * (a link's message) is looked up and scrolled to. [onOpenUser] gets a user id.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun conversationScreen(
    convoId: Int,
    changed: Int,
    onBack: () -> Unit,
    onRefreshCounters: () -> Unit,
    onOpenUser: (Any?) -> Any?,
    pmId: Int?,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The key gives each conversation id its own ChatViewModel in the owner's store, so switching
    // conversations does not reuse another one's messages.
    val viewModel: ChatViewModel = viewModel(key = "chat-$convoId", factory = ViewModelFactory(container, convoId, 4))
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Null until the session flow emits; MessageScreenContent receives the holder itself.
    val currentUser = remember { mutableStateOf<UserDto?>(null) }
    // A non-null message opens the delete-message dialog below.
    val selected = remember { mutableStateOf<PmItemDto?>(null) }
    val menuOpen = remember { mutableStateOf(false) }
    // While true, the title becomes a search field and the search icon becomes a close button.
    val searching = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }
    val showPeers = remember { mutableStateOf(false) }
    val addingPeers = remember { mutableStateOf(false) }
    // Null means the rename dialog is closed; a string is the edited draft, started from the
    // conversation title.
    val renaming = remember { mutableStateOf<String?>(null) }
    val confirmDelete = remember { mutableStateOf(false) }

    LaunchedEffect(container) {
        // Falls back to a UserDto carrying only the stored id when the session has no user, and to
        // null when there is no id either.
        container.getSession().userFlow.collect { user ->
            currentUser.value = user ?: container.getCurrentUserId()?.let { UserDto(userId = it) }
        }
    }
    // While the conversation is open its pushes are not posted; a push for it reloads it instead.
    DisposableEffect(convoId) {
        // This is a single global slot, and a newer chat screen may overwrite it before this one
        // is disposed. That is why onDispose clears it only if it still holds this id.
        OpenChatState.OPEN_CHAT_CONVO_ID = convoId
        onDispose { if (OpenChatState.OPEN_CHAT_CONVO_ID == convoId) OpenChatState.OPEN_CHAT_CONVO_ID = null }
    }
    LaunchedEffect(convoId) {
        // Reloads only when the pushed id is this conversation; markAsRead false keeps a push from
        // marking messages read.
        OpenChatState.activeConvoId.collect { id ->
            if (id == convoId) viewModel.loadHistory(firstLoad = false, markAsRead = false) { }
        }
    }
    // Opening marks the conversation read (which reloads it), then a linked message is looked up.
    LaunchedEffect(convoId) {
        // Marks the conversation read first, which starts a reload; the linked message is looked
        // up only after that.
        viewModel.markRead(onRefreshCounters)
        if (pmId != null) {
            // snapshotFlow emits the current value and then each change. first { !it } therefore
            // returns at once if nothing is loading, and otherwise waits for the reload to finish.
            snapshotFlow { viewModel.isBusy.value }.first { !it }
            val index = viewModel.findItemIndex(pmId, 10)
            // A negative index means the message was not found, and the list stays where it is.
            if (index >= 0) listState.scrollToItem(index)
        }
    }
    val picker = rememberLauncherForActivityResult(PickImage) { uri ->
        if (uri != null) {
            // A null uri means nothing was picked, and nothing happens.
            scope.launch {
                viewModel.setNotice("Загрузка изображения…")
                try {
                    // The picked image is copied to a file and uploaded, and the copy is deleted
                    // once the upload returns.
                    val file = copyPickedImage(context, uri)
                    val url = container.getMediaUploader().uploadImage(file)
                    file.delete()
                    viewModel.setNotice(null)
                    // The image tag goes on its own line after the current draft, and trimStart
                    // drops the newline when the draft is empty. For example, a draft of "hi "
                    // gives "hi\n[img]url[/img]", and an empty draft gives "[img]url[/img]".
                    MessageActionHandler(viewModel, 0).invoke("${viewModel.getQuery().trimEnd()}\n[img]$url[/img]".trimStart())
                } catch (e: ApiException) {
                    // Failures replace the upload notice with the error text: the user-facing
                    // message for an ApiException, the raw message otherwise.
                    viewModel.setNotice(e.userMessage())
                } catch (e: Exception) {
                    viewModel.setNotice(e.message)
                }
            }
        }
    }
    // A pull to refresh (and a retry) reloads the history and the unread counters.
    val onRead: () -> Unit = {
        scope.launch {
            viewModel.loadHistory(firstLoad = false, markAsRead = true) { }
            // Runs after loadHistory returns, so the counters are fetched only after the reload.
            onRefreshCounters()
        }
    }
    // Handles taps from the message list. A peer opens its user, a message opens its sender only
    // for a positive user id, and null asks for the next page; anything else is ignored.
    val onPeerClick: (Any?) -> Unit = { item ->
        when (item) {
            is ImPeerDto -> onOpenUser(item.userId)
            is PmItemDto -> if (item.userId > 0) onOpenUser(item.userId)
            null -> scope.launch { viewModel.loadNextPage() }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (searching.value) {
                        // Every keystroke runs searchInChat with the whole field text.
                        OutlinedTextField(
                            value = searchText.value,
                            onValueChange = {
                                searchText.value = it
                                viewModel.searchInChat(it)
                            },
                            placeholder = { Text("Поиск в чате") },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    } else {
                        // Tapping a peer in the title hands that peer's user id to onOpenUser.
                        PeerListContent(viewModel, { peer -> onOpenUser(peer.userId) }, 1)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.cd_back))
                    }
                },
                actions = {
                    if (searching.value) {
                        // Closing search both hides the field and passes an empty query to
                        // searchInChat.
                        IconButton(onClick = {
                            searching.value = false
                            searchText.value = ""
                            viewModel.searchInChat("")
                        }) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_close)) }
                    } else {
                        // ChatActionContent entries draw the icons and the menu labels; each is
                        // invoked with the current composer.
                        IconButton(onClick = { searching.value = true }) { ChatActionContent.SEARCH.invoke(currentComposer, 0) }
                    }
                    IconButton(onClick = { menuOpen.value = true }) { ChatActionContent.MORE.invoke(currentComposer, 0) }
                    DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                        // Members, adding, rename and leave appear only for group conversations;
                        // delete is offered for every conversation.
                        if (viewModel.isGroup()) {
                            DropdownMenuItem(text = { ChatActionContent.PARTICIPANTS.invoke(currentComposer, 0) }, onClick = {
                                menuOpen.value = false
                                showPeers.value = true
                            })
                            DropdownMenuItem(text = { ChatActionContent.ADD_PARTICIPANTS.invoke(currentComposer, 0) }, onClick = {
                                menuOpen.value = false
                                addingPeers.value = true
                            })
                            DropdownMenuItem(text = { ChatActionContent.RENAME.invoke(currentComposer, 0) }, onClick = {
                                menuOpen.value = false
                                renaming.value = viewModel.title.value
                            })
                            DropdownMenuItem(text = { ChatActionContent.LEAVE_CHAT.invoke(currentComposer, 0) }, onClick = {
                                menuOpen.value = false
                                scope.launch { viewModel.leaveConvo(onBack) }
                            })
                        }
                        // Only opens a confirmation; deleteConvo runs from that dialog's confirm
                        // button.
                        DropdownMenuItem(text = { ChatActionContent.DELETE_DIALOG.invoke(currentComposer, 0) }, onClick = {
                            menuOpen.value = false
                            confirmDelete.value = true
                        })
                    }
                },
            )
        },
    ) { padding ->
        MessageScreenContent(
            padding, viewModel, onRead, listState, picker, onPeerClick,
            8L, 8L, 280L, currentUser, selected,
        )
    }

    // The message is captured while the dialog is shown. Confirming clears selected before
    // deleting, so the dialog closes at once.
    selected.value?.let { message ->
        AlertDialog(
            onDismissRequest = { selected.value = null },
            title = { Text("Удалить сообщение?") },
            confirmButton = {
                TextButton(onClick = {
                    selected.value = null
                    viewModel.deleteMessage(message.id)
                }) { Text(stringResource(R.string.action_delete)) }
            },
            dismissButton = { TextButton(onClick = { selected.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    if (showPeers.value) {
        AlertDialog(
            onDismissRequest = { showPeers.value = false },
            title = { ChatActionContent.PARTICIPANTS.invoke(currentComposer, 0) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // A tap closes the member dialog before handing the user id to onOpenUser.
                    PeerListContent(viewModel, { peer ->
                        showPeers.value = false
                        onOpenUser(peer.userId)
                    }, 0)
                }
            },
            confirmButton = { TextButton(onClick = { showPeers.value = false }) { Text(stringResource(R.string.action_close)) } },
        )
    }
    // Friends to add to the group chat: the new group chat's picker (ChatUserListViewModel).
    if (addingPeers.value) {
        // A separate ChatUserListViewModel under its own key. It is created when the dialog first
        // shows and its init loads the first friends page. It stays in the store after that, so
        // picks survive closing and reopening the dialog.
        val picker: ChatUserListViewModel = viewModel(key = "add-peers-$convoId", factory = app.ui.screens.ViewModelFactory(container, 6))
        // The add button is enabled once at least one Int id is picked; those ids go to addPeers.
        AlertDialog(
            onDismissRequest = { addingPeers.value = false },
            title = { ChatActionContent.ADD_PARTICIPANTS.invoke(currentComposer, 0) },
            text = { FriendPickerContent(picker.loading, picker.friends, picker.selectedIds, 0).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    addingPeers.value = false
                    viewModel.addPeers(picker.getUserIds())
                }, enabled = picker.getUserIds().isNotEmpty()) { Text("Добавить") }
            },
            dismissButton = { TextButton(onClick = { addingPeers.value = false }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    // name is the draft at this composition. Save sends it trimmed, e.g. "  Team " becomes "Team",
    // and stays disabled for a blank draft.
    renaming.value?.let { name ->
        AlertDialog(
            onDismissRequest = { renaming.value = null },
            title = { ChatActionContent.RENAME.invoke(currentComposer, 0) },
            text = { OutlinedTextField(value = name, onValueChange = { renaming.value = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    renaming.value = null
                    scope.launch {
                        // On success the history is reloaded without marking read; on failure the
                        // throwable goes to showError.
                        runCatching { container.getPostStore().setSubject(convoId, name.trim()) }
                            .onSuccess { viewModel.loadHistory(firstLoad = false, markAsRead = false) { } }
                            .onFailure { viewModel.showError(it) }
                    }
                }, enabled = name.isNotBlank()) { Text("Сохранить") }
            },
            dismissButton = { TextButton(onClick = { renaming.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    if (confirmDelete.value) {
        // Confirming closes the dialog first, then runs deleteConvo with onBack in the screen
        // scope; cancel or dismiss only closes it.
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Text("Удалить диалог?") },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    scope.launch { viewModel.deleteConvo(onBack) }
                }) { Text(stringResource(R.string.action_delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}
