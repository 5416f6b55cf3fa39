/*
 * Holds a profile screen's state as Compose state: the profile, field and blog categories, gifts,
 * one filtered page of blog items, loading and error flags, and a comment composer bound to this
 * profile. Construction restores a comment draft, starts the composer's refresh job and launches
 * load(). load() fetches the profile, updates its friendship status, then fills every section or
 * clears them all when the profile is hidden. selectPage and loadBlogs re-fetch only the blog list
 * using the current page and query. Several public getters return the same backing state under
 * different names, so a write through one shows in the others.
 */
package app.profile
import androidx.lifecycle.*

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.BlogItemDto
import com.brirevo.app.data.api.GiftReceivedItemDto
import com.brirevo.app.data.api.GiftSentItemDto
import com.brirevo.app.data.api.ProfileDto
import com.brirevo.app.data.api.ProfileFieldCatDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements ScreenState by reporting the same loading flag that the initial load and blog reloads
 * toggle.
 */
class ProfileViewModel2(
    val repository: AppContainer,
    val profileId: Int,
    scrollTarget: Int?,
) : ViewModel(), app.ui.screens.ScreenState {
    private val _profile = mutableStateOf<ProfileDto?>(null)
    val profile: ProfileDto? get() = _profile.value
    private val _blogs = mutableStateOf<List<BlogItemDto>>(emptyList())
    var blogs: List<BlogItemDto>
        get() = _blogs.value
        set(value) {
            _blogs.value = value
        }
    private val _blogCategories = mutableStateOf<List<BlogCatDto>>(emptyList())
    private val _fieldCategories = mutableStateOf<List<ProfileFieldCatDto>>(emptyList())
    private val _receivedGifts = mutableStateOf<List<GiftReceivedItemDto>>(emptyList())
    private val _sentGifts = mutableStateOf<List<GiftSentItemDto>>(emptyList())
    private val _query = mutableStateOf("")
    /**
     * Returns the MutableState itself, so callers edit the search text directly. An edit takes
     * effect only at the next load or loadBlogs.
     */
    val query get() = _query
    private val _page = mutableStateOf<Int?>(null)
    var page: Int?
        get() = _page.value
        set(value) {
            _page.value = value
        }
    private val _total = mutableIntStateOf(0)
    var total: Int
        get() = _total.intValue
        set(value) {
            _total.intValue = value
        }
    val fieldCategories: List<ProfileFieldCatDto> get() = _fieldCategories.value
    var blogCategories: List<BlogCatDto>
        get() = _blogCategories.value
        set(value) {
            _blogCategories.value = value
        }
    val receivedGifts: List<GiftReceivedItemDto> get() = _receivedGifts.value
    val sentGifts: List<GiftSentItemDto> get() = _sentGifts.value
    /**
     * Starts as true so the screen shows loading until the first load finishes. load clears it in
     * its finally block, so it is cleared after errors too.
     */
    private val _loading = mutableStateOf(true)
    var loading: Boolean
        get() = _loading.value
        set(value) {
            _loading.value = value
        }
    private val _updating = mutableStateOf(false)
    var updating: Boolean
        get() = _updating.value
        set(value) {
            _updating.value = value
        }
    private val _inProgress = mutableStateOf(false)
    var inProgress: Boolean
        get() = _inProgress.value
        set(value) {
            _inProgress.value = value
        }
    private val _error = mutableStateOf<String?>(null)
    val error: String? get() = _error.value
    val errorMessage: androidx.compose.runtime.State<String?> get() = _error
    /**
     * Shares its backing state with error and errorMessage. Writing a value here replaces the
     * error text, and writing null clears it.
     */
    val lastEvent: androidx.compose.runtime.MutableState<String?> get() = _error
    override fun isLoading() = _loading.value
    val listLoading: androidx.compose.runtime.State<Boolean> get() = _loading
    val loadingMore: androidx.compose.runtime.State<Boolean> get() = _inProgress
    val isRefreshing: androidx.compose.runtime.State<Boolean> get() = _updating
    private val _editEvent = mutableStateOf<Any?>(null)
    var job: Job? = null
    /**
     * The composer receives lambdas for fetching by offset, adding, editing, deleting and queueing
     * offline comments for this profile. A null dedup key is sent as an empty string.
     */
    val commentList: app.comments2.CommentComposerViewModel =
        app.comments2.CommentComposerViewModel(
            scope = viewModelScope,
            repository = repository,
            request = app.comments2.CommentRequest(
                "profilecomment",
                "profile",
                profileId,
                { offset -> repository.getNotifyStore().getProfileComments(profileId, offset) },
                { text, token, dedupKey -> repository.getNotifyStore().addProfileComment(profileId, text, token, dedupKey.orEmpty()) },
                { commentId, text -> repository.getNotifyStore().editProfileComment(commentId, text) },
                { commentId -> repository.getNotifyStore().deleteProfileComment(commentId) },
                { text -> repository.getOfflineQueue().enqueueProfileComment(profileId, text) },
            ),
            draftKey = "comment_profile_$profileId",
        )

    init {
        val realtimeKey = "comment_profile_$profileId"
        // Reads the draft under the same key given to the composer as draftKey, so the restored
        // text and the saved draft match.
        commentList.editText = repository.getRealtimeStore().getDraft(realtimeKey)
        commentList.startRefreshJob()
        // Only a positive comment id is used as a scroll target. Null and zero are ignored.
        if (scrollTarget != null && scrollTarget > 0) commentList.setScrollTarget(scrollTarget)
        viewModelScope.launch { load() }
    }

    /**
     * Stops the composer's work, including the refresh job started in init.
     */
    override fun onCleared() {
        commentList.cancel()
    }

    // A private profile is hidden from everyone except its owner
    fun isProfileHidden() = _profile.value?.`private` == true && _profile.value?.isSelf != true

    /**
     * Order matters: the profile must be fetched and friendship merged in before isProfileHidden
     * can be checked. Each secondary section is wrapped in runCatching, so its failure becomes an
     * empty list and does not stop the rest. Failures in getUser or fetchBlogs are not wrapped;
     * they jump to the catch blocks and set the error text.
     */
    suspend fun load() {
        try {
            _error.value = null
            _profile.value = repository.getNotifyStore().getUser(profileId)
            if (_profile.value?.isSelf != true) checkFriend()
            if (isProfileHidden()) {
                _fieldCategories.value = emptyList()
                _blogCategories.value = emptyList()
                _receivedGifts.value = emptyList()
                _sentGifts.value = emptyList()
                // Resets comments to an empty page with a count of zero, so a hidden profile shows
                // no stale comments.
                commentList.onPageLoaded(0, emptyList())
                blogs = emptyList()
                _total.intValue = 0
                return
            }
            // Only categories with at least one filled-in field are shown
            _fieldCategories.value = runCatching {
                // For example, a category whose fields all have a null or whitespace-only
                // displayValue is dropped.
                repository.getNotifyStore().getProfileFields(profileId, false).cats
                    .filter { cat -> cat.fields.any { !it.displayValue.isNullOrBlank() } }
            }.getOrDefault(emptyList())
            _blogCategories.value = runCatching { repository.getProfileStore().fetchBlogCats(profileId, false) }
                .getOrDefault(emptyList())
            _receivedGifts.value = runCatching { repository.giftRepository.loadReceivedGifts(profileId, 40).items }
                .getOrDefault(emptyList())
            // Sent gifts are only loaded for the own profile
            _sentGifts.value = if (_profile.value?.isSelf == true) {
                runCatching { repository.giftRepository.loadSentGifts(40).items }.getOrDefault(emptyList())
            } else {
                emptyList()
            }
            // If the fetch fails, the composer still gets a page, with a count of 0 and an empty
            // list.
            val firstPage = runCatching { repository.getNotifyStore().getProfileComments(profileId, 0) }.getOrNull()
            commentList.onPageLoaded(firstPage?.second ?: 0, firstPage?.first ?: emptyList())
            commentList.fetchCanComment()
            // A search of only spaces becomes null, so the blog fetch runs unfiltered.
            val query = _query.value.trim().ifBlank { null }
            val response = repository.getProfileStore().fetchBlogs(profileId, 0, _page.value, query)
            blogs = response.items
            _total.intValue = response.total
        } catch (e: ApiException) {
            _error.value = e.userMessage()
        } catch (e: Exception) {
            _error.value = e.message
        } finally {
            // Both flags are cleared whether the load succeeded, threw, or returned early for a
            // hidden profile.
            loading = false
            updating = false
        }
    }

    /** Reloads the profile (after a friendship or subscription change). */
    fun loadProfile() {
        viewModelScope.launch { load() }
    }

    /**
     * Stores the page before launching, because loadBlogs reads _page when it runs.
     */
    fun selectPage(page: Int?) {
        _page.value = page
        viewModelScope.launch { loadBlogs() }
    }

    /**
     * Uses the same loading flag as the initial load. A failed fetch is swallowed by runCatching,
     * leaving the previous list and total in place with no error set.
     */
    suspend fun loadBlogs() {
        if (isProfileHidden()) {
            _blogs.value = emptyList(); _total.intValue = 0; return
        }
        _loading.value = true
        runCatching {
            val query = _query.value.trim().ifBlank { null }
            val response = repository.getProfileStore().fetchBlogs(profileId, 0, _page.value, query)
            _blogs.value = response.items
            _total.intValue = response.total
        }
        _loading.value = false
    }

    /**
     * Merges only the three friendship fields into the current profile. It does nothing for the
     * user's own profile, and a failed check leaves the profile unchanged.
     */
    suspend fun checkFriend() {
        if (_profile.value?.isSelf == true) return
        runCatching {
            val status = repository.getChatStore().checkFriend(profileId)
            _profile.value = _profile.value?.copy(
                isFriend = status.isFriend,
                requestOutgoing = status.requestOutgoing,
                requestIncoming = status.requestIncoming
            )
        }
    }
}
