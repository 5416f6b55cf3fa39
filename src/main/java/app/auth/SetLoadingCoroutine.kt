package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Runs one feed load; mode 1 passes false, every other mode passes true
class SetLoadingCoroutine(
    private val viewModel: FeedViewModel,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /** Compiled form: the callers pass a completion continuation, which is not kept. */
    constructor(viewModel: FeedViewModel, completion: Continuation<*>?, mode: Int) : this(viewModel, mode)

    /**
     * Modes 0, 2 and any unknown value all load with true; only 1 loads with false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.load(true)
            1 -> viewModel.load(false)
            2 -> viewModel.load(true)
            else -> viewModel.load(true)
        }
    }
}
