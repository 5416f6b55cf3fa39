/*
 * Routes one UI callback to a PostEditViewModel, with the constructor index i choosing the
 * callback. Each case casts the argument to the type it expects (String, Boolean, Int or
 * LazyListScope), so passing the wrong type for an index throws ClassCastException. The title and
 * body cases store the text and restart the view model's job. The other cases set flags or fill a
 * lazy list, and every case returns Unit.
 */
package app.comments2
import androidx.compose.foundation.*
import androidx.lifecycle.*

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CommentScreenHandler(
    private val viewModel: PostEditViewModel,
    private val i: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (this.i) {
            0 -> {
                val text = it as String
                viewModel.title = text
                // Cancelling the job started by the previous edit before launching a new one keeps
                // only the latest edit's onInputChanged run going.
                viewModel.job?.cancel()
                viewModel.job = viewModel.viewModelScope.launch {
                    viewModel.onInputChanged()
                }
            }

            1 -> {
                val enabled = it as Boolean
                viewModel.search = enabled
            }

            2 -> {
                val count = it as Int
                // Choice 0 (everyone) puts the post on the main page, which also shows it there;
                // any other choice takes it off.
                viewModel.main = count == 0
                val vm = viewModel
                if (vm.main) {
                    vm.mainShow = true
                }
                return Unit
            }

            3 -> {
                val dirty = it as Boolean
                // Index 3 writes mainShow directly, so it can turn mainShow off even while main is
                // true.
                viewModel.mainShow = dirty
            }

            4 -> {
                val scope = it as LazyListScope
                scope.item {
                    PostEditHeader(viewModel)
                }
                val itemCount = viewModel.categories.size
                // Adds one entry per category, each given its index into categories. For example,
                // three categories give entries at list positions 1 to 3, after the header at
                // position 0.
                scope.items(itemCount) { index ->
                    PostEditEntry(viewModel, index)
                }
            }

            else -> {
                // Any index other than 0 to 4 is treated as the body field and follows the same
                // cancel-and-relaunch steps as case 0.
                val text = it as String
                viewModel.body = text
                viewModel.job?.cancel()
                viewModel.job = viewModel.viewModelScope.launch {
                    viewModel.onInputChanged()
                }
            }
        }
        return Unit
    }

}
