/*
 * Runs one of seventeen screen callbacks, chosen by paramCount when the object is created. The
 * constructor takes three opaque values, and each branch casts them to the types it needs, so the
 * caller must pass values that match the chosen paramCount. Branches 0, 1, 6 and 7 return a
 * Boolean that says whether a list has scrolled far enough to load its next page. The other
 * branches return Unit after changing UI state, launching work in a view model's scope, copying
 * text, or starting and pausing an audio player.
 */
package app.ui.screens
import items.*
import input.*
import androidx.compose.foundation.*
import androidx.lifecycle.*
import w4.*
import p4.*

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.media.PlayerHandle as AudioPlayer
import app.media.createPlayerHandle
import app.chat.ChatViewModel
import app.chat.ItemListViewModel as ConversationListViewModel
import app.chat.ChatViewModel as MessageListViewModel
import app.comments2.CommentParser
import app.ui3.AppUtils
import app.comments2.CommentViewModel as CommentListViewModel
import app.comments2.GroupTopicCommentViewModel as CommentThreadViewModel
import app.comments2.NoteEditorViewModel
import app.comments2.PostEditViewModel as PostEditVm
import app.common.Resettable
import app.chat.ChatUserListViewModel as LoadingFlagHolder
import app.group.ui.GroupFormViewModel as UploadViewModel
import app.complaint.SnackbarHelper
import app.complaint.LabelHolder as TabItem
import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.ProfileFieldOptionDto
import kotlinx.coroutines.launch

// Runs one of several screen actions; paramCount selects which one.
class ActionRunner(
    val captured: Any?,
    val field2: Any?,
    val field3: Any?,
    val paramCount: Int
) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Each branch casts captured, field2 and field3 first, so a value of the wrong type throws
        // ClassCastException before that branch changes any state.
        return when (paramCount) {
            0 -> {
                val listState = captured as LazyListState
                val items = field2 as List<*>
                val viewModel = field3 as UserListViewModel
                // When no row is laid out, lastOrNull gives null and the index falls back to 0.
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // This is true only when the last visible row has reached the final item, more
                // pages exist, no refresh is running and the list is not empty. For example, with
                // 10 items lastIndex is 9, so visible index 9 qualifies and 8 does not. An empty
                // list has lastIndex -1, which the fallback index 0 would pass, so only the
                // isEmpty test stops it.
                lastVisible >= items.lastIndex && viewModel.hasMore.value
                        && !viewModel.isRefreshing() && !items.isEmpty()
            }
            1 -> {
                val listState = captured as LazyListState
                val items = field2 as List<*>
                val viewModel = field3 as UserSearchViewModel
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // This is the same end-of-list test as branch 0, with an extra check that no page
                // append is already running.
                lastVisible >= items.lastIndex && viewModel.hasMore.value
                        && !viewModel.isLoadingMore.value && !viewModel.isRefreshing() && !items.isEmpty()
            }
            2 -> {
                val holder = captured as LoadingFlagHolder
                val onCreated = field2 as Function1<*, *>
                val snackbar = field3 as SnackbarHelper
                val onError = ErrorHandler(snackbar, 1)
                // The loading flag is set before the launch, so a second call that arrives before
                // the coroutine runs finds it set and does nothing. A blank subject also blocks
                // creation.
                if (!holder.loadingFlag.value && !holder.subject.value.isBlank()) {
                    holder.loadingFlag.value = true
                    // The previous error is cleared so that an old message does not stay on screen
                    // while the new attempt runs.
                    holder.errorMessage.value = null
                    holder.viewModelScope.launch { holder.createChat(onCreated) }
                }
                Unit
            }
            3 -> {
                val viewModel = captured as UploadViewModel
                val onSaved = field2 as Function0<*>
                val snackbar = field3 as SnackbarHelper
                val onError = ErrorHandler(snackbar, 2)
                // This uses the same double-submit guard as branch 2, based on the submitting
                // state and a non-blank title.
                if (!viewModel.isSubmitting() && !viewModel.title.value.isBlank()) {
                    viewModel.submitting.value = true
                    viewModel.errorMessage.value = null
                    viewModel.viewModelScope.launch { androidx.lifecycle.m0_2(viewModel, onSaved, onError, null, 2).invoke(this) }
                }
                Unit
            }
            4 -> {
                val viewModel = captured as ChatViewModel
                val dialogVisible = field2 as MutableState<Boolean>
                val input = field3 as MutableState<String>
                // The dialog is hidden first, and the input is trimmed before it is passed to the
                // task.
                dialogVisible.value = false
                val text = input.value.trim()
                viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, text, null, 10))
                Unit
            }
            5 -> {
                val viewModel = captured as ChatViewModel
                val dto = field2 as PmItemDto
                (field3 as MutableState<Any?>).value = null
                viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, dto, null, 7))
                Unit
            }
            6 -> {
                val listState = captured as LazyListState
                val items = field2 as List<*>
                val viewModel = field3 as ConversationListViewModel
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // This is the end-of-list test from branch 0, with an extra check that no append
                // is running.
                lastVisible >= items.lastIndex && viewModel.hasMore.value
                        && !viewModel.appending.value && !viewModel.isRefreshing.value && !items.isEmpty()
            }
            7 -> {
                val listState = captured as LazyListState
                val items = field2 as List<*>
                val viewModel = field3 as MessageListViewModel
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                lastVisible >= items.lastIndex && viewModel.hasMore.value
                        && !viewModel.isLoadingMore.value && !viewModel.isRefreshing() && !items.isEmpty()
            }
            8 -> {
                val resettable = captured as Resettable
                val flag = field2 as MutableState<Boolean>
                val index = field3 as MutableIntState
                // A reset happens only while the flag is set. Afterwards the flag and the index
                // both return to their starting values, so repeated calls with the flag false
                // change nothing.
                if (flag.value) {
                    resettable.reset()
                    flag.value = false
                    index.intValue = 0
                }
                Unit
            }
            9 -> {
                val dto = captured as BlogCatDto
                val catIdState = field2 as MutableState<Any?>
                val titleState = field3 as MutableState<String>
                catIdState.value = dto.catId
                // A null title is stored as an empty string.
                titleState.value = dto.title ?: ""
                Unit
            }
            10 -> {
                val viewModel = captured as NoteEditorViewModel
                val onSaved = field2 as Function0<*>
                val snackbar = field3 as SnackbarHelper
                val onError = ErrorHandler(snackbar, 8)
                // The saving state guards this branch as in the other submit branches, and
                // setSaving(true) runs before the launch so that a repeated call is ignored.
                if (!viewModel.saving.value) {
                    viewModel.setSaving(true)
                    viewModel.error.value = null
                    viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, onSaved, onError, null, 19))
                }
                Unit
            }
            11 -> {
                val clipboard = captured as ClipboardManager
                val dto = field2 as CommentDto
                val menuVisible = field3 as MutableState<Boolean>
                menuVisible.value = false
                // Blockquotes are removed before HTML is stripped, and the result is trimmed, so
                // the clipboard receives only the comment's own plain text.
                val text = AnnotatedString(AppUtils.stripHtml(CommentParser.stripBlockquotes(dto.body)).trim())
                clipboard.setText(text)
                Unit
            }
            12 -> {
                val viewModel = captured as PostEditVm
                val onSaved = field2 as Function0<*>
                val snackbar = field3 as SnackbarHelper
                val onError = ErrorHandler(snackbar, 9)
                // This is the same guard as branch 10, but here saving and errorMessage are plain
                // properties.
                if (!viewModel.saving) {
                    viewModel.saving = true
                    viewModel.errorMessage = null
                    viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, onSaved, onError, null, 23))
                }
                Unit
            }
            13 -> {
                val viewModel = captured as CommentListViewModel
                val onDone = field2 as Function0<*>
                (field3 as MutableState<Boolean>).value = false
                viewModel.viewModelScope.launch(block = androidx.lifecycle.k0_2(viewModel, onDone, null, 12))
                Unit
            }
            14 -> {
                val viewModel = captured as CommentThreadViewModel
                val onDone = field2 as Function0<*>
                (field3 as MutableState<Boolean>).value = false
                viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, onDone, null, 22))
                Unit
            }
            15 -> {
                val onSelect = field2.let { captured as (String) -> Unit }
                val dto = field2 as ProfileFieldOptionDto
                val menuVisible = field3 as MutableState<Boolean>
                // A null option value is passed as an empty string, and the menu closes after the
                // callback.
                onSelect(dto.value ?: "")
                menuVisible.value = false
                Unit
            }
            16 -> {
                val tab = captured as TabItem
                val selectedIndex = field2 as MutableIntState
                val menuVisible = field3 as MutableState<Boolean>
                // The tab's id is stored, not its position in any list.
                selectedIndex.intValue = tab.id
                menuVisible.value = false
                Unit
            }
            else -> {
                val context = captured as Context
                val url = field2 as String
                val playerState = field3 as MutableState<AudioPlayer?>
                // A player already held in playerState is reused as it is, and the URL is applied
                // only when a new player is created. A later call with a different URL therefore
                // keeps the first source.
                val current = playerState.value
                val player: w4.d0_2
                if (current != null) {
                    player = current.player
                } else {
                    val created = createPlayerHandle(context) {}
                    player = created.player
                    player.w(p4.a0_2.a(url))
                    player.c0(1)
                    player.V()
                    // Storing the handle makes the next call take the reuse path.
                    playerState.value = created
                }
                // Toggle playback: pause when playing, otherwise start.
                if (player.m()) {
                    player.p()
                } else {
                    player.play()
                }
                Unit
            }
        }
    }
}
