/*
 * Suspend block that calls viewModel.loadGroup() for every variant value, so the variant never
 * changes what runs.
 */
package app.group.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GroupLoadCoroutine(
    val viewModel: GroupDetailViewModel,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted but not stored; only viewModel and variant are kept.
     */
    constructor(viewModel: GroupDetailViewModel, completion: Continuation<*>?, variant: Int) : this(viewModel, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> viewModel.loadGroup()
            1 -> viewModel.loadGroup()
            else -> viewModel.loadGroup()
        }
    }
}
