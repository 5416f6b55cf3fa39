/*
 * Routes composer events into `NewPostViewModel` state, choosing the branch by `kind`; each branch
 * casts its argument to the type it expects. The body and title branches restart a shared
 * `sendJob` that saves the draft. Kind 6 fills a `LazyListScope` with category rows. Kind 7
 * switches the post kind, and any kind outside 0 to 7 is treated as a title edit.
 */
package app.comments2
import androidx.compose.foundation.*
import androidx.lifecycle.*

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import kotlinx.coroutines.launch

/** One callback class serving several composer events; [kind] selects which one. */
internal class TopicActionCallback(
    private val viewModel: NewPostViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // The argument is an Int passed to `OnlineRateLimitRetry.waitMessage`, and its
                // text becomes the error.
                viewModel.setError(OnlineRateLimitRetry.waitMessage(p0 as Int))
            }

            1 -> {
                viewModel.draftBody.value = p0 as String
                // `sendJob` is shared with the title branch, so any body or title edit cancels a
                // pending save from either one. Only the latest edit's save runs.
                viewModel.sendJob?.cancel()
                viewModel.sendJob = viewModel.viewModelScope.launch {
                    viewModel.saveDraft()
                }
            }

            2 -> {
                viewModel.setError(p0 as String)
            }

            3 -> {
                viewModel.uploadEnabled.value = p0 as Boolean
            }

            4 -> {
                // Index 0 sets the flag to true and any other index sets it to false. `mediaReady`
                // is only ever set to true here, never cleared.
                viewModel.firstTypeSelected.value = (p0 as Int) == 0
                if (viewModel.hasMedia()) {
                    viewModel.mediaReady.value = true
                }
            }

            5 -> {
                viewModel.mediaReady.value = p0 as Boolean
            }

            6 -> {
                val scope = p0 as LazyListScope
                scope.item { CategoryRowHeader(viewModel) }
                // Categories are split by `isGlobal`, and global ones are listed first. Each group
                // gets its title only when it is not empty, so an empty list adds just the header
                // row.
                val globalCategories = viewModel.categories.value.filter { it.isGlobal }
                val ownCategories = viewModel.categories.value.filter { !it.isGlobal }
                if (globalCategories.isNotEmpty()) {
                    scope.item { GlobalCategoriesTitle() }
                    scope.items(globalCategories.size) { index ->
                        GlobalCategoryChip(globalCategories[index], viewModel)
                    }
                }
                if (ownCategories.isNotEmpty()) {
                    scope.item { OwnCategoriesTitle() }
                    scope.items(ownCategories.size) { index ->
                        OwnCategoryChip(ownCategories[index], viewModel)
                    }
                }
            }

            7 -> {
                val index = p0 as Int
                // Switching to another tab resets the current page before storing the new index.
                if (viewModel.postKind.intValue != index) {
                    viewModel.clearAttachments()
                    viewModel.postKind.intValue = index
                }
            }

            else -> {
                // Any kind not listed above ends up here, negative values included.
                viewModel.draftTitle.value = p0 as String
                viewModel.sendJob?.cancel()
                viewModel.sendJob = viewModel.viewModelScope.launch {
                    viewModel.saveDraft()
                }
            }
        }
    }
}
