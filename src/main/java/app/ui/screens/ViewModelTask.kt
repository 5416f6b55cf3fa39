/*
 * A coroutine body whose work is chosen by selector. The view model, arg and onError are untyped
 * and cast inside each branch, so their expected types depend on the selector. Only selectors 10,
 * 19 and 23 handle failures themselves. Exceptions from 7 and 22 reach the launching scope.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import app.chat.ChatViewModel
import app.comments2.GroupTopicCommentViewModel
import app.comments2.NoteEditorViewModel
import app.comments2.PostEditViewModel
import com.brirevo.app.data.api.PmItemDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The view-model jobs that ActionRunner launches in the view model's scope; [selector] picks one:
 * 7 deletes the chat message [arg], 10 renames the chat to [arg], 19 and 23 save the edited topic
 * or post and then call [arg] (failures go to [onError]), 22 deletes the group topic and then
 * calls [arg].
 */
class ViewModelTask(
    private val viewModel: ViewModel,
    private val arg: Any?,
    private val onError: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val selector: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The four-argument form leaves onError null.
     */
    constructor(viewModel: ViewModel, arg: Any?, completion: Continuation<Any?>?, selector: Int) :
        this(viewModel, arg, null, completion, selector)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Selectors other than 7, 10, 19, 22 and 23 do nothing.
        when (selector) {
            7 -> (viewModel as ChatViewModel).deleteMessage((arg as PmItemDto).id)
            // A rename failure goes to chat.showError instead of escaping. On success, the history
            // is reloaded without first-load handling and without marking messages as read.
            10 -> {
                val chat = viewModel as ChatViewModel
                // The new subject is reloaded with the history, as the rename dialog of the chat does.
                runCatching { chat.appContainer.getPostStore().setSubject(chat.peerId, arg as String) }
                    .onSuccess { chat.loadHistory(firstLoad = false, markAsRead = false) { } }
                    .onFailure { chat.showError(it) }
            }
            19 -> {
                val editor = viewModel as NoteEditorViewModel
                // The callback in arg runs only after a successful save. The finally block resets
                // the saving flag whatever the outcome.
                try {
                    editor.execute()
                    (arg as () -> Any?)()
                } catch (e: Exception) {
                    (onError as (Any?) -> Any?)(e)
                } finally {
                    editor.setSaving(false)
                }
            }
            // deleteTopic receives arg as its callback.
            22 -> (viewModel as GroupTopicCommentViewModel).deleteTopic(arg as () -> Unit)
            23 -> {
                val editor = viewModel as PostEditViewModel
                // This follows the same order as selector 19, but the saving property is cleared
                // directly.
                try {
                    editor.submit()
                    (arg as () -> Any?)()
                } catch (e: Exception) {
                    (onError as (Any?) -> Any?)(e)
                } finally {
                    editor.saving = false
                }
            }
        }
    }
}
