/*
 * Deletes one blog category through the container's profile store, then calls b_2.g with the page
 * and both result states and runs block, all while loadingState is true.
 */
package app.comments2
import android.support.v4.media.session.*

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import com.brirevo.app.data.api.BlogCatDto
import kotlinx.coroutines.CoroutineScope

internal class CategoryLoadLambda(
    private val onError: (Throwable) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val repository: AppContainer,
    private val category: BlogCatDto,
    private val block: () -> Unit,
    private val page: Int,
    private val successState: MutableState<*>,
    private val failureState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loadingState.value = true
        var error: Throwable? = null
        try {
            repository.getProfileStore().run {
                // If the deletion throws, neither b_2.g nor block runs.
                deleteBlogCat(category.catId)
                android.support.v4.media.session.b_2.g(repository, page, successState, failureState)
                block()
            }
        } catch (caught: Throwable) {
            error = caught
        }
        // Throwables from the try are caught and kept, so onError runs after the try and
        // loadingState is cleared whether or not the deletion succeeded.
        error?.let { onError(it) }
        loadingState.value = false
    }
}
