/*
 * Holds one group's detail-screen state as Compose state objects and loads it from the
 * AppContainer's group repository. loadGroup, started from init, fetches the group with its first
 * topic page, then the first member page with pending requests, then the block list for members.
 * Each result fills matching list, total and has-more fields. A failed member or block-list fetch
 * falls back to empty lists, while a failed group fetch sets loadError, and the loading and
 * refreshing flags are cleared either way. Member actions and paging are passed to
 * LoadPageCoroutine and StateAction with a numeric code.
 */
package app.group.ui
import androidx.lifecycle.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupMemberDto
import com.brirevo.app.data.api.GroupTopicDto
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import kotlinx.coroutines.launch

class GroupDetailViewModel(
    val repository: AppContainer,
    val groupId: Int
) : ViewModel() {

    /** Group data. */
    var groupDto by mutableStateOf<GroupDto?>(null)
        /**
         * Within this class only loadGroup assigns it.
         */
        private set

    /** Confirmed members list and total count. */
    @JvmField val members     = mutableStateOf<List<GroupMemberDto>>(emptyList())
    @JvmField val memberTotal = mutableIntStateOf(0)
    /**
     * Reads the same counter as memberTotal.
     */
    val membersTotal: Int get() = memberTotal.intValue

    // ── Current user ──────────────────────────────────────────────────────────

    fun getCurrentUserId(): Int? = repository.getCurrentUserId()?.takeIf { it > 0 }

    /**
     * Both checks read userRank, and a null group counts as -1. Rank 1 makes the user a member but
     * not a manager. Rank 0 without ownership makes the user neither, and isOwner alone is enough
     * for canManage.
     */
    val isMember: Boolean get() = (groupDto?.userRank ?: -1) >= 1
    /** True if current user is owner or has rank 2 or higher. */
    val canManage: Boolean get() = (groupDto?.userRank ?: -1) >= 2 || (groupDto?.isOwner == true)

    /** Pending join requests. */
    @JvmField val pendingMembers = mutableStateOf<List<GroupMemberDto>>(emptyList())

    /** Topics from groupDto. */
    @JvmField val topics      = mutableStateOf<List<GroupTopicDto>>(emptyList())
    @JvmField val topicsTotal = mutableIntStateOf(0)

    /** Block list; loaded only for members. */
    @JvmField val blockList = mutableStateOf<List<BlockUserDto>>(emptyList())

    /** The block dialog is open. */
    @JvmField val isBlocked = mutableStateOf(false)

    // ── Pagination state ──────────────────────────────────────────────────────

    @JvmField val membersHasMore    = mutableStateOf(false)
    @JvmField val topicsHasMore     = mutableStateOf(false)
    /**
     * These return the MutableState objects themselves, not their Boolean values.
     */
    val hasMoreMembers get() = membersHasMore
    val hasMoreTopics get() = topicsHasMore
    @JvmField val isInitialLoading  = mutableStateOf(false)
    @JvmField val isLoadingMore     = mutableStateOf(false)
    /** The invite dialog is open. */
    @JvmField val isSaving          = mutableStateOf(false)
    @JvmField val isPendingAction   = mutableStateOf(false)
    @JvmField val isJoining         = mutableStateOf(false)

    // ── UI state ──────────────────────────────────────────────────────────────

    @JvmField val isLoading = mutableStateOf(true)
    @JvmField val isRefreshing = mutableStateOf(false)
    var isActionRunning by mutableStateOf(false)
    @JvmField val loadError = mutableStateOf<String?>(null)
    @JvmField val errorMessage = mutableStateOf<String?>(null)

    /**
     * topicsPageSize is sent with the group request, and membersPageSize is the limit of the first
     * member page, fetched at offset 0.
     */
    val membersPageSize = 30
    val topicsPageSize  = 10

    /**
     * Loading starts as soon as the view model is built. isLoading starts true, so the screen
     * stays in its loading state until loadGroup's finally block runs.
     */
    init { viewModelScope.launch { loadGroup() } }

    suspend fun loadGroup() {
        try {
            loadError.value = null
            val group = repository.groupRepository().get(groupId, topicsPageSize)
            groupDto = group
            topics.value = groupDto?.topics ?: emptyList()
            // When the server gives no total, the loaded count is used as the total. For example,
            // 10 topics with a total of 25 gives hasMore true, while 10 topics with no total gives
            // hasMore false.
            topicsTotal.intValue = groupDto?.topicsTotal ?: topics.value.size
            topicsHasMore.value = topics.value.size < topicsTotal.intValue

            // runCatching turns any failure here into null, so a member fetch error leaves empty
            // lists and a total of 0 instead of reaching loadError.
            val membersResult = runCatching {
                repository.groupRepository().getMembers(groupId, offset = 0, limit = membersPageSize)
            }.getOrNull()
            members.value = membersResult?.items ?: emptyList()
            pendingMembers.value = membersResult?.pending ?: emptyList()
            memberTotal.intValue = membersResult?.total ?: members.value.size
            membersHasMore.value = members.value.size < memberTotal.intValue

            // isMember is read after groupDto was replaced above, so the block list is fetched
            // only when the freshly loaded rank is at least 1.
            blockList.value = if (isMember) {
                runCatching { repository.groupRepository().getBlacklist(groupId).items }
                    .getOrDefault(emptyList())
            } else {
                emptyList()
            }
        } catch (e: ApiException) {
            loadError.value = e.userMessage()
        } catch (e: Exception) {
            loadError.value = e.message
        } finally {
            // Both flags are cleared on success and on failure. loadGroup never sets them to true,
            // so callers use the setters below before reloading.
            isLoading.value = false
            isRefreshing.value = false
        }
    }

    fun getGroup(): GroupDto? = groupDto

    fun showError(e: Throwable) = reportError(this, e)

    fun setRefreshing(value: Boolean) {
        isRefreshing.value = value
    }

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    /** Approves the join request of [userId]. */
    fun accept(userId: Int) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(block = LoadPageCoroutine(userId, 1, this, null))
    }

    /** Rejects the join request of [userId]. */
    fun reject(userId: Int) {
        viewModelScope.launch(block = LoadPageCoroutine(userId, 2, this, null))
    }

    /** Takes [userId] off the block list. */
    fun unblock(userId: Int) {
        viewModelScope.launch(block = LoadPageCoroutine(userId, 3, this, null))
    }

    fun openBlockDialog() = StateAction(this, 4).invoke()

    /** Opens the dialog for inviting friends. */
    fun giveFeed() = StateAction(this, 8).invoke()

    fun loadOlderMembers() = StateAction(this, 5).invoke()

    fun loadOlderTopics() = StateAction(this, 6).invoke()

    companion object {
        /** Shows [e] as the screen's error message. */
        @JvmStatic
        fun reportError(viewModel: GroupDetailViewModel, e: Throwable) {
            // Assigning a null message clears the shown error.
            viewModel.errorMessage.value = if (e is ApiException) e.userMessage() else e.message
        }
    }
}

/** The same view model under the name the group page list uses. */
typealias GroupViewModel = GroupDetailViewModel
