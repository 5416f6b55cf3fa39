package app.group.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.UserDto
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import kotlinx.coroutines.launch

class GroupDetailViewModel(
    private val repository: AppContainer,
    private val groupId: Int
) : ViewModel() {

    /** Group data. */
    var groupDto by mutableStateOf<GroupDto?>(null)
        private set

    /** Confirmed members list and total count. */
    var members     by mutableStateOf<List<UserDto>>(emptyList()); private set
    var memberTotal by mutableStateOf(0);                          private set

    // ── Current user ──────────────────────────────────────────────────────────

    val currentUserId: Int? get() = repository.getSession().auth.currentUser.value?.userId?.takeIf { it > 0 }

    /**
     * A missing group or rank counts as -1, so the user is not a member until the group has
     * loaded.
     */
    val isMember: Boolean get() = (groupDto?.userRank ?: -1) >= 1
    /** True if current user is owner or has rank 2 or higher. */
    val canManage: Boolean get() = (groupDto?.userRank ?: -1) >= 2 || (groupDto?.isOwner == true)

    /** Pending join requests. */
    var pendingMembers by mutableStateOf<List<UserDto>>(emptyList()); private set

    /** Topics from groupDto. */
    var topics      by mutableStateOf<List<Any>>(emptyList()); private set
    var topicsTotal by mutableStateOf(0); private set

    /** Block list; loaded only for members. */
    var blockList by mutableStateOf<List<UserDto>>(emptyList())

    var isBlocked by mutableStateOf(false)

    // ── Pagination state ──────────────────────────────────────────────────────

    var membersHasMore    by mutableStateOf(false); private set
    var topicsHasMore     by mutableStateOf(false); private set
    var isInitialLoading  by mutableStateOf(false)
    var isLoadingMore     by mutableStateOf(false)
    var isSaving          by mutableStateOf(false)

    // ── UI state ──────────────────────────────────────────────────────────────

    var isLoading by mutableStateOf(true)
    var isRefreshing by mutableStateOf(false)
    var isActionRunning by mutableStateOf(false)
    var loadError by mutableStateOf<String?>(null)
    var errorMessage by mutableStateOf<String?>(null)

    private val membersPageSize = 30
    private val topicsPageSize  = 10

    init { viewModelScope.launch { loadGroup() } }

    /**
     * Errors are written to loadError instead of being thrown; both loading flags always end
     * false.
     */
    suspend fun loadGroup() {
        try {
            loadError = null
            val group = repository.groupRepository().getGroup(groupId, topicsPageSize)
            groupDto = group
            topics = groupDto?.topics ?: emptyList()
            // When the server gives no total, the loaded count is used instead, so topicsHasMore
            // comes out false.
            topicsTotal = groupDto?.topicsTotal ?: topics.size
            topicsHasMore = topics.size < topicsTotal

            // A failed members request is tolerated: it leaves empty lists and a zero total rather
            // than failing the whole load.
            val membersResult = runCatching {
                repository.groupRepository().getMembers(groupId, offset = 0, limit = membersPageSize)
            }.getOrNull()
            members = membersResult?.items ?: emptyList()
            pendingMembers = membersResult?.pending ?: emptyList()
            // If the total is missing, it falls back to members.size; for example 30 loaded with
            // total 45 means more pages exist, while a missing total means none.
            memberTotal = membersResult?.total ?: members.size
            membersHasMore = members.size < memberTotal

            // Depends on groupDto being assigned above, because isMember reads its userRank;
            // non-members get an empty list without a request.
            blockList = if (isMember) {
                runCatching { repository.groupRepository().getBlacklist(groupId).items }
                    .getOrDefault(emptyList())
            } else {
                emptyList()
            }
        } catch (e: ApiException) {
            loadError = e.userMessage()
        } catch (e: Exception) {
            loadError = e.message
        } finally {
            isLoading = false
            isRefreshing = false
        }
    }

    companion object {
        /** Shows [e] as the screen's error message. */
        @JvmStatic
        fun reportError(viewModel: GroupDetailViewModel, e: Throwable) {
            viewModel.errorMessage = if (e is ApiException) e.userMessage() else e.message
        }
    }
}
