/*
 * Bundles many small UI callbacks into one Function1 that picks its behavior from kind and casts
 * the captured target to the type that branch needs. Most branches write the incoming value into
 * Compose or ViewModel state. Where a reload is needed, they clear the current list before
 * launching a coroutine in the ViewModel's scope. Search branches keep one job per ViewModel by
 * cancelling the stored searchJob before launching the next. A few branches return a value instead
 * of Unit: a queued comment result, a boolean ownership check or a DisposeHandle.
 */
package app.ui.screens
import w0.*
import b3.*
import app.ui.*
import k7.*
import id.*
import uc.*
import androidx.lifecycle.*
import n1.*
import u.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.brirevo.app.BeonApp
import com.brirevo.app.data.api.CommentDto

import app.comments2.CommentViewModel
import app.comments2.GroupTopicCommentViewModel
import app.io.ErrorFlagHolder
import app.search.ui.DelayedSearch
import app.search.ui.SearchViewModel
import app.prefs.NotificationUxSettings
import app.auth.SetLoadingCoroutine
import app.auth.SortOrders
import app.auth.FeedViewModel
import app.chat.ItemListViewModel
import app.group.ui.GroupListViewModel as QueryViewModel
import app.ui.components.TextFieldHolder
import app.ui.effects.DisposeHandle
import app.group.ui.LoadPageCoroutine
import app.group.ui.GroupDetailViewModel as PagedListViewModel
import app.ui.observers.EffectTarget
import app.profile.InitialLoadContinuation
import app.profile.SubsViewModel

/**
 * target and value must match the types the chosen kind casts to, or the cast throws
 * ClassCastException when invoked. Kinds 0 to 16 have their own branches, and every other number
 * falls to the last one.
 */
class ActionCallbacks(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as UserListViewModel
                val retryCountState = viewModel.selectedTab
                val nextAttempt = value as Int
                // A tab change is ignored while hasFilter() is true, and re-selecting the number
                // that k() already returns does nothing. Example: k() gives 0 and tab 1 arrives,
                // so 1 is stored with l, users is emptied so stale rows vanish, and UserListLoader
                // kind 3 is launched.
                if (!viewModel.hasFilter() && retryCountState.k() != nextAttempt) {
                    retryCountState.l(nextAttempt)
                    viewModel.users.value = emptyList()
                    viewModel.viewModelScope.launch(block = UserListLoader(viewModel, null, 3))
                }
                return Unit
            }

            1 -> {
                val viewModel = target as UserSearchViewModel
                val searchText = value as String
                viewModel.query.value = searchText
                val mAppContainer = viewModel.searchJob
                // Cancelling the pending job first lets only the last keystroke survive.
                // DebouncedSearchJob kind 1 waits 300 ms before search(true), so typing "ab" then
                // "abc" within that pause runs one search, for "abc".
                mAppContainer?.cancel(null)
                viewModel.searchJob = viewModel.viewModelScope.launch(block = DebouncedSearchJob(viewModel, 1))
                return Unit
            }

            2 -> {
                val errorFlagState = target as ErrorFlagHolder
                errorFlagState.hadError = true
                return Unit
            }

            3 -> {
                val req = target as PagedListViewModel
                val pageNum = value as Int
                // Page numbers of zero or below launch nothing.
                if (pageNum > 0) {
                    req.viewModelScope.launch(block = LoadPageCoroutine(pageNum, 0, req, null))
                }
                return Unit
            }

            4 -> {
                val viewModel = target as FeedViewModel
                val requestedSort = value as Int
                val indexOrDefault =
                    k7.z_2.y(requestedSort, 0, uc.q_2.A(SortOrders.sortOptions))
                val sortState = viewModel.sortIndex
                // The value compared and stored is the result of k7.z_2.y on the requested sort, 0
                // and a value from SortOrders.sortOptions, not the raw input. On a change, state,
                // loadedItems and loadedPages are all cleared before the reload, so pages from the
                // old sort are not mixed in.
                if (sortState.k() != indexOrDefault) {
                    sortState.l(indexOrDefault)
                    viewModel.state.value = emptyList()
                    viewModel.loadedItems.clear()
                    viewModel.loadedPages.clear()
                    viewModel.viewModelScope.launch(block = SetLoadingCoroutine(viewModel, 3))
                }
                return Unit
            }

            5 -> {
                val viewModel = target as ItemListViewModel
                viewModel.visible.value = true
                // Sets visible first, then returns the DisposeHandle built with kind 6 to the
                // caller rather than Unit.
                return DisposeHandle(viewModel, 6)
            }

            6 -> {
                val viewModel = target as TextFieldHolder
                val queryText = value as String
                viewModel.text.value = queryText
                return Unit
            }

            7 -> {
                val viewModel = target as QueryViewModel
                val searchValue = value as String
                viewModel.query.value = searchValue
                val mAppContainer2 = viewModel.searchJob
                mAppContainer2?.cancel(null)
                // Unlike kinds 1 and 15, the search starts at once with the new text and no pause
                // is added here, though the previous job is still cancelled.
                viewModel.searchJob = viewModel.viewModelScope.launch { viewModel.search(searchValue) }
                return Unit
            }

            8 -> {
                val viewModel = target as EffectTarget
                return DisposeHandle(viewModel, 9)
            }

            9 -> {
                val viewModel = target as GroupTopicCommentViewModel
                val commentText = value as String
                return viewModel.repository.commentQueue()
                    .enqueueGroupPostComment(viewModel.topicId, commentText)
            }

            10 -> {
                val currentUserId = target as Int?
                val comment = value as CommentDto
                // True only when a current user id exists and equals the comment's authorUserId; a
                // null id always yields false.
                return currentUserId != null && comment.authorUserId == currentUserId.toInt()
            }

            11 -> {
                val animatable = target as u.b_2
                // The number from d() is converted to a float, passed through id.a_2.Q and then
                // id.a_2.d with 0, and the result is wrapped in b3.h_2.
                val mAnimatable = animatable.d() as Number
                val intOffset =
                    id.a_2.d(id.a_2.Q(mAnimatable.toFloat()), 0)
                return b3.h_2(intOffset)
            }

            12 -> {
                val viewModel = target as CommentViewModel
                val commentText = value as String
                return viewModel.repository.commentQueue().enqueuePostComment(viewModel.postId, commentText)
            }

            13 -> {
                val viewModel = target as w0.w0_2
                viewModel.l(value as Int)
                return Unit
            }

            14 -> {
                val viewModel = target as SubsViewModel
                val selectedPage = value as Int
                val currentPageState = viewModel.pageIndex
                // Same pattern as kind 0 but with no filter check: only a different page index
                // resets items and totalCount before InitialLoadContinuation kind 3 loads again.
                if (currentPageState.k() != selectedPage) {
                    currentPageState.l(selectedPage)
                    viewModel.items.value = emptyList()
                    viewModel.totalCount.l(0)
                    viewModel.viewModelScope.launch(block = InitialLoadContinuation(viewModel, 3))
                }
                return Unit
            }

            15 -> {
                val viewModel = target as SearchViewModel
                val queryText = value as String
                viewModel.query.value = queryText
                val mAppContainer3 = viewModel.searchJob
                mAppContainer3?.cancel(null)
                viewModel.searchJob = viewModel.viewModelScope.launch(block = DelayedSearch(viewModel, 0))
                return Unit
            }

            16 -> {
                val app = target as BeonApp
                val isGranted = value as Boolean
                // A granted permission changes nothing; only a denial calls markDeniedOnce on the
                // notification settings held by the app container.
                if (!isGranted) {
                    val notificationSettings: NotificationUxSettings = app.container().notificationSettings.value
                    notificationSettings.markDeniedOnce()
                }
                return Unit
            }

            else -> {
                // Reached by any kind outside 0 to 16, so target must then be an n1.n_2.
                val navController = target as n1.n_2
                navController.b()
                return Unit
            }
        }
    }
}
