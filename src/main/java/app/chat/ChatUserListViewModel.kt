/*
 * Holds the state of a friend picker for group chats in Compose MutableState fields. Init starts
 * the first friend page through UsersPageLoader, loadMore asks for later ones, and the picked ids
 * become the member list of createChat. The setters write the loading flags that the loader and
 * the screen share, and CreateChatButtonLabel reads the picks and the creating flag to label its
 * button. createChat never sets loadingFlag; it only clears it when it ends, so the caller raises
 * it.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch

/**
 * The new group chat: the user's friends to pick from ([UsersPageLoader]), the picked ids
 * ([selectedIds]), the chat's subject, and the creation ([createChat], "im_start_group").
 */
class ChatUserListViewModel(val container: AppContainer) : ViewModel() {
    val friends = mutableStateOf<List<UserCardDto>>(emptyList())
    /**
     * Typed Set<Any?>, but only Int entries count: getUserIds filters out everything else, e.g.
     * {3, null, 7} gives [3, 7].
     */
    val selectedIds = mutableStateOf<Set<Any?>>(emptySet())
    val subject = mutableStateOf("")
    /** True while the first page of friends loads. */
    val loading = mutableStateOf(true)
    val loadingMore = mutableStateOf(false)
    val hasMore = mutableStateOf(false)
    /** True while the chat is being created. */
    val loadingFlag = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    init {
        // The first page is requested with true and later pages from loadMore with false; the
        // loader is handed this view model each time.
        viewModelScope.launch { UsersPageLoader(true, this@ChatUserListViewModel).load() }
    }

    /** Loads the next page of friends, unless one is loading or none is left. */
    fun loadMore() {
        // Returns early while the first page or another page is loading, or once hasMore is false,
        // so repeated triggers do not start a second load while these flags are up.
        if (loading.value || loadingMore.value || !hasMore.value) return
        viewModelScope.launch { UsersPageLoader(false, this@ChatUserListViewModel).load() }
    }

    /** The picked user ids. */
    fun getUserIds(): List<Int> = selectedIds.value.filterIsInstance<Int>()

    /**
     * Writes loading, which loadMore checks before starting a page.
     */
    fun setCanLoad(value: Boolean) {
        loading.value = value
    }

    /**
     * Writes loadingMore, the flag for later pages.
     */
    fun setLoading(value: Boolean) {
        loadingMore.value = value
    }

    /**
     * Writes loadingFlag, which switches the create button's label.
     */
    fun setRefreshing(value: Boolean) {
        loadingFlag.value = value
    }

    fun setErrorMessage(value: String?) {
        errorMessage.value = value
    }

    /** Starts the group chat with the picked users; [onCreated] gets the new conversation's id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun createChat(onCreated: Function1<*, *>) {
        try {
            // Members are the Int ids only. onCreated runs inside the try, so an exception it
            // throws is also shown as an error message.
            val convoId = container.getPostStore().startGroup(getUserIds(), subject.value)
            (onCreated as (Any?) -> Any?)(convoId)
        } catch (e: ApiException) {
            // An ApiException shows its user-facing text. Any other exception shows its message,
            // which may be null and then clears the error.
            setErrorMessage(e.userMessage())
        } catch (e: Exception) {
            setErrorMessage(e.message)
        } finally {
            // Runs on success and on failure, so the label always goes back to the count.
            setRefreshing(false)
        }
    }
}

/** The label of the "create" button of [ChatUserListViewModel] ([kind] 5): the number picked. */
class CreateChatButtonLabel(private val viewModel: ChatUserListViewModel, private val kind: Int) :
    (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui3.runComposable(composer, changed) {
            val count = viewModel.getUserIds().size
            // Counts only Int ids, e.g. two picked friends give "Создать чат (2)".
            androidx.compose.material3.Text(if (viewModel.loadingFlag.value) "Создание…" else "Создать чат ($count)")
        }
}
