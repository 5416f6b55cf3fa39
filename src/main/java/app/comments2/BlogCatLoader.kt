/*
 * Runs the two blog-category edits, rename and delete, as suspend blocks. Each one sets a busy
 * flag, calls the profile store, and on success calls b_2.g with the container, the user id and
 * the list and loading states, then closes the dialogs. commitCatRename holds the rename steps,
 * and BlogCatLoader captures its arguments so a coroutine launcher can run it as a suspend lambda
 * over CoroutineScope. CategorySubmitJob does the same steps inline for deletion. A Throwable from
 * any step inside the try goes to requestError instead of propagating.
 */
package app.comments2
import android.support.v4.media.session.*

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import com.brirevo.app.data.api.BlogCatDto

suspend fun commitCatRename(
    container: AppContainer,
    category: BlogCatDto,
    newName: String,
    isCatRenameLoading: MutableState<Boolean>,
    dismissAllCatDialogs: () -> Unit,
    renamingCat: MutableState<BlogCatDto?>,
    blogCatsUserId: Int,
    blogCats: MutableState<*>,
    isBlogCatsLoading: MutableState<*>,
    requestError: (Throwable) -> Unit
) {
    // The flag is raised before the store call, so it covers the whole request including the
    // follow-up b_2.g call and the dialog dismissal.
    isCatRenameLoading.value = true
    try {
        container.getProfileStore().renameBlogCat(category.catId, newName)
        // renamingCat is cleared only after the store call returns; if that call throws, the
        // target stays set and the dialogs stay open.
        renamingCat.value = null
        // If b_2.g throws, renamingCat is already null, dismissAllCatDialogs is skipped and the
        // error is passed to requestError.
        android.support.v4.media.session.b_2.g(container, blogCatsUserId, blogCats, isBlogCatsLoading)
        dismissAllCatDialogs()
    } catch (error: Throwable) {
        requestError(error)
    }
    // Reached after success or after requestError returns, so the flag drops on both paths.
    isCatRenameLoading.value = false
}

/** The launch block of [commitCatRename], built by [ClickAction]; the continuation argument is unused. */
class BlogCatLoader(
    private val requestError: (Throwable) -> Unit,
    private val isCatRenameLoading: MutableState<Boolean>,
    private val container: AppContainer,
    private val category: BlogCatDto,
    private val newName: String,
    private val dismissAllCatDialogs: () -> Unit,
    private val renamingCat: MutableState<BlogCatDto?>,
    private val blogCatsUserId: Int,
    private val blogCats: MutableState<*>,
    private val isBlogCatsLoading: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; each invocation runs the rename again with the captured
     * values.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = commitCatRename(
        container, category, newName, isCatRenameLoading, dismissAllCatDialogs, renamingCat,
        blogCatsUserId, blogCats, isBlogCatsLoading, requestError,
    )
}

/**
 * Deletes [category], built by [BlogCatSubmit]: like a rename, the categories are reloaded and the
 * dialogs closed after success, a failure goes to requestError, and the busy flag clears either way.
 */
class CategorySubmitJob(
    private val requestError: (Throwable) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val container: AppContainer,
    private val category: BlogCatDto,
    private val dismissAllCatDialogs: () -> Unit,
    private val blogCatsUserId: Int,
    private val blogCats: MutableState<*>,
    private val isBlogCatsLoading: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        isLoading.value = true
        try {
            // Only catId is sent; unlike the rename, there is no pending-target state to clear
            // afterwards.
            container.getProfileStore().deleteBlogCat(category.catId)
            android.support.v4.media.session.b_2.g(container, blogCatsUserId, blogCats, isBlogCatsLoading)
            dismissAllCatDialogs()
        } catch (error: Throwable) {
            requestError(error)
        }
        // As in the rename, this line runs after both the success path and the handler.
        isLoading.value = false
    }
}
