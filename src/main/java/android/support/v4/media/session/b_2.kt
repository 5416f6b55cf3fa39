/*
 * Gathers unrelated static helpers in one object: composable wrappers for string lookup,
 * view-model retrieval and dialogs, a thrower for failed null checks, two mutable icon caches, the
 * offline queue route and a suspend reload of blog categories. The composable helpers run through
 * runComposable with the caller's Composer, so they must be called during composition. g is a
 * suspend function instead; it writes Compose state around a profile-store fetch.
 */
package android.support.v4.media.session
import androidx.lifecycle.*

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.settings.OfflineQueueScreen
import app.ui3.runComposable
import kotlin.reflect.KClass

/**
 * A holder the shrinker merged: Compose's stringResource, viewModel and Dialog, two cached icons,
 * and two of the app's functions (the offline queue screen, the blog category reload).
 */
object b_2 {
    /** Icons cached on first use by the comment menu (delete) and the share button. */
    @JvmField var t: ImageVector? = null
    /**
     * Both fields start null and are plain mutable statics with no locking; a reader sees null
     * until something assigns the icon.
     */
    @JvmField var s: ImageVector? = null

    /** stringResource(id). */
    @JvmStatic fun I(id: Int, composer: Composer): String = runComposable(composer, 0) { stringResource(id) }

    /** viewModel(modelClass, owner, key, factory, extras). */
    @JvmStatic fun <VM : ViewModel> Q(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM = runComposable(composer, 0) { viewModel(modelClass, owner, key, factory, extras) }

    /** The failed null check of Compose UI: IllegalStateException(message). */
    @JvmStatic fun N(message: String): Nothing = throw IllegalStateException(message)

    /** Dialog(onDismissRequest, properties, content). */
    @JvmStatic fun b(
        onDismissRequest: () -> Unit,
        properties: DialogProperties,
        content: Function2<Composer, Int, *>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) { Dialog(onDismissRequest, properties) { content(currentComposer, 0) } }

    /** Route "offline_queue". */
    @JvmStatic fun d(container: AppContainer, onBack: () -> Unit, composer: Composer, changed: Int) =
        OfflineQueueScreen(container, onBack, composer, changed)

    /**
     * Reloads the blog categories of [userId] (the managed list, blog_cats with manage) into
     * [cats], with [loading] set meanwhile; a failure is thrown to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun g(container: AppContainer, userId: Int, cats: MutableState<*>, loading: MutableState<*>) {
        (loading as MutableState<Any?>).value = true
        // loading is set before the fetch and cleared in finally, so it also returns to false when
        // fetchBlogCats throws or the coroutine is cancelled.
        try {
            (cats as MutableState<Any?>).value = container.getProfileStore().fetchBlogCats(userId, true)
        } finally {
            // cats keeps its old value on failure, because it is assigned only after the fetch
            // returns.
            loading.value = false
        }
    }
}
