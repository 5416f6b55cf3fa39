package app.profile

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.BlogDto
import com.brirevo.app.data.api.GiftDto
import com.brirevo.app.data.api.ProfileDto
import com.brirevo.app.data.api.ProfileFieldCatDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel2(
    private val repository: AppContainer,
    private val profileId: Int,
    scrollTarget: Int?,
) : ViewModel() {
    private val _profile = mutableStateOf<ProfileDto?>(null)
    val profile: ProfileDto? get() = _profile.value
    private val _blogs = mutableStateOf<List<BlogDto>>(emptyList())
    var blogs: List<BlogDto>
        get() = _blogs.value
        set(value) {
            _blogs.value = value
        }
    private val _blogCategories = mutableStateOf<List<BlogCatDto>>(emptyList())
    private val _fieldCategories = mutableStateOf<List<ProfileFieldCatDto>>(emptyList())
    private val _receivedGifts = mutableStateOf<List<GiftDto>>(emptyList())
    private val _sentGifts = mutableStateOf<List<GiftDto>>(emptyList())
    private val _query = mutableStateOf("")
    private val _page = mutableStateOf<Int?>(null)
    val page: Int? get() = _page.value
    private val _total = mutableIntStateOf(0)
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
    val inProgress: Boolean get() = _inProgress.value
    private val _error = mutableStateOf<String?>(null)
    val error: String? get() = _error.value
    private val _editEvent = mutableStateOf<Any?>(null)
    var job: Job? = null
    val commentList: app.comments2.CommentComposerViewModel =
        app.comments2.CommentComposerViewModel(
            scope = viewModelScope,
            repository = repository,
            config = app.comments2.CommentConfig(
                kind = "profilecomment",
                scope = "profile",
                targetId = profileId,
                load = { p -> repository.notifyStore.getProfileComments(profileId, p) },
                add = { text, replyId -> repository.notifyStore.addProfileComment(profileId, text, replyId) },
                fetchCategories = { u, b -> repository.notifyStore.getCommentCategories(u, b) },
                startPage = { c, cat -> repository.notifyStore.getProfileCommentPageContaining(profileId, c, cat) },
                validate = { u, b -> repository.notifyStore.validateCommentCategory(u, b) },
            ),
            realtimeKey = "comment_profile_$profileId",
            onRequestFreeze = { onChanged() },
        )

    init {
        // Must match the realtimeKey given to commentList so the saved draft belongs to the same
        // comment thread.
        val realtimeKey = "comment_profile_$profileId"
        commentList.editText = repository.realtimeStore.getDraft(realtimeKey)
        commentList.startRefreshJob()
        // Only positive scroll targets are forwarded; null or 0 means no target.
        if (scrollTarget != null && scrollTarget > 0) commentList.setScrollTarget(scrollTarget)
        viewModelScope.launch { load() }
    }

    /**
     * The comment refresh job started in init is cancelled here, when the ViewModel is cleared.
     */
    override fun onCleared() {
        commentList.cancelJobs()
    }

    private fun onChanged() {
        commentList.onChanged()
    }

    // A private profile is hidden from everyone except its owner
    fun isProfileHidden() = _profile.value?.`private` == true && _profile.value?.isSelf != true

    suspend fun load() {
        try {
            _error.value = null
            _profile.value = repository.userStore.getProfile(profileId)
            // Friend status is fetched before the hidden check, and checkFriend rewrites the
            // profile copy, so isProfileHidden reads the profile after that merge.
            if (_profile.value?.isSelf != true) checkFriend()
            commentList.commentsVisible = !isProfileHidden()
            // A hidden profile clears every list and returns early; without the reset a previously
            // visible profile's fields, gifts, comments and blogs would stay on screen.
            if (isProfileHidden()) {
                _fieldCategories.value = emptyList()
                _blogCategories.value = emptyList()
                _receivedGifts.value = emptyList()
                _sentGifts.value = emptyList()
                commentList.submitFirstPage(0, emptyList())
                blogs = emptyList()
                _total.intValue = 0
                return
            }
            // Only categories with at least one filled-in field are shown
            _fieldCategories.value = runCatching {
                // Field categories are kept only if at least one field has a non-blank
                // displayValue; a failed request yields an empty list instead of an error.
                repository.userStore.getProfileFields(profileId, false).cats
                    .filter { cat -> cat.fields.any { !it.displayValue.isNullOrBlank() } }
            }.getOrDefault(emptyList())
            _blogCategories.value = runCatching { repository.profileStore.getCategories(profileId, false) }
                .getOrDefault(emptyList())
            _receivedGifts.value = runCatching { repository.giftRepository.getReceived(profileId, 40).items }
                .getOrDefault(emptyList())
            // Sent gifts are only loaded for the own profile
            _sentGifts.value = if (_profile.value?.isSelf == true) {
                runCatching { repository.giftRepository.getSent(40).items }.getOrDefault(emptyList())
            } else {
                emptyList()
            }
            // A failed comments request is tolerated: the first page is submitted as empty with a
            // total of 0 instead of aborting the whole load.
            val firstPage = runCatching { repository.userStore.getCommentsPage(profileId, 0) }.getOrNull()
            commentList.submitFirstPage(firstPage?.second ?: 0, firstPage?.first ?: emptyList())
            commentList.refresh()
            // A blank or whitespace-only search query is sent as null rather than as an empty
            // string.
            val query = _query.value.trim().ifBlank { null }
            // Unlike the side lists, the blog fetch is not wrapped in runCatching, so its failure
            // ends in the catch blocks and sets error.
            val response = repository.profileStore.fetchBlogs(profileId, 0, _page.value, query)
            blogs = response.items
            _total.intValue = response.total
        } catch (e: ApiException) {
            _error.value = e.userMessage()
        } catch (e: Exception) {
            _error.value = e.message
        } finally {
            loading = false
            updating = false
        }
    }

    fun selectPage(page: Int?) {
        _page.value = page
        viewModelScope.launch { loadBlogs() }
    }

    /**
     * Errors here are swallowed by runCatching: error stays unchanged and the previous blogs and
     * total remain when the request fails.
     */
    private suspend fun loadBlogs() {
        // Hidden profiles never hit the network for blogs; the list and total are cleared instead.
        if (isProfileHidden()) {
            _blogs.value = emptyList(); _total.intValue = 0; return
        }
        _loading.value = true
        runCatching {
            val query = _query.value.trim().ifBlank { null }
            val response = repository.profileStore.fetchBlogs(profileId, 0, _page.value, query)
            _blogs.value = response.items
            _total.intValue = response.total
        }
        _loading.value = false
    }

    suspend fun checkFriend() {
        // The own profile has no friend relation, so the request is skipped.
        if (_profile.value?.isSelf == true) return
        // A failed friend check leaves the profile unchanged; copy on a null profile keeps it
        // null.
        runCatching {
            val status = repository.chatStore.checkFriend(profileId)
            _profile.value = _profile.value?.copy(
                isFriend = status.isFriend,
                requestOutgoing = status.requestOutgoing,
                requestIncoming = status.requestIncoming
            )
        }
    }
}
