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
    // The loading flag is reset after the try block, so it clears on both success and failure.
    isCatRenameLoading.value = true
    try {
        container.getProfileStore().renameBlogCat(category.catId, newName)
        // Rename state is cleared and categories are reloaded before the dialogs close; a failure
        // keeps the dialogs open and goes to requestError.
        renamingCat.value = null
        android.support.v4.media.session.b_2.g(container, blogCatsUserId, blogCats, isBlogCatsLoading)
        dismissAllCatDialogs()
    } catch (error: Throwable) {
        requestError(error)
    }
    isCatRenameLoading.value = false
}
