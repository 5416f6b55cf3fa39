/*
 * A suspend-lambda entry for view-model work, chosen by kind at construction; the completion
 * argument is ignored.
 */
package app.coroutines
import app.sync.*
import androidx.lifecycle.*

import androidx.lifecycle.ViewModel
import app.group.ui.GroupFormViewModel
import app.sync.SyncTaskLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work launched in a view model's scope: [kind] 2 loads the group edit form, any other kind runs
 * the same step of [SyncTaskLambda] (3: saves the topic draft once typing pauses).
 */
class ViewModelCoroutine(
    private val viewModel: ViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The cast throws a ClassCastException when kind 2 comes with any view model that is
            // not a GroupFormViewModel.
            2 -> (viewModel as GroupFormViewModel).loadGroup()
            else -> SyncTaskLambda(viewModel, kind).invoke(null)
        }
    }
}
