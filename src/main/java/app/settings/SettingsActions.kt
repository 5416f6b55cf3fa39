/*
 * Holds the small actions behind the settings entries. Most hand off to existing helpers or to
 * action objects chosen by a kind code. checkForUpdate resets its two state holders before
 * launching the check. setEnabled updates the notification list before the server call and
 * restores the entry's old flag if that call throws.
 */
package app.settings
import app.sync.*
import androidx.lifecycle.*

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.BlogRepoHolder
import androidx.lifecycle.viewModelScope
import app.account.AccountCoroutine
import app.complaint.ComplaintUtils
import app.ui3.AppUtils
import links.SettingsItem
import app.gift.ShopActionDispatcher
import app.sync.SyncTaskLambda
import app.viewmodel.SettingsViewModel
import com.brirevo.app.data.api.AccountNotifyItemDto
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The actions the settings screen (SettingsListContent) calls, each run by the existing part that
// does the job.

/** "Настройки уведомлений": the app's page in the system settings. */
fun openNotificationSettings(context: Context) {
    ComplaintUtils.openAppSettings(context)
}

/** "Сайт / о проекте". */
fun openProjectSite(context: Context) {
    SettingsItem.openUrl(context, "https://service.example")
}

/** "Правила / Помощь": the site's help_tos.php. */
fun openRulesHelp(context: Context) {
    SettingsItem.openUrl(context, AppUtils.buildPath("help_tos.php"))
}

/** Clears the image caches and the cache directory, then shows "Кэш очищен". */
suspend fun clearCache(context: Context) {
    // SyncTaskLambda kind 9 runs inline in the calling coroutine with a null argument, so the
    // caller picks the dispatcher.
    SyncTaskLambda(context, 9).invoke(null)
}

/** "Очистить кэш": runs [clearCache] in [scope]. */
fun clearCache(scope: CoroutineScope, context: Context) {
    // Code 25 selects the dispatcher's cache-clearing action for this scope and context.
    ShopActionDispatcher(scope, 25, context).invoke()
}

/** "Проверить обновление": the label shows "Проверка…" until the check ends with a message. */
fun checkForUpdate(
    scope: CoroutineScope,
    checking: MutableState<Boolean>,
    message: MutableState<String?>,
    viewModel: SettingsViewModel,
    context: Context,
) {
    // Both states are set before the launch, so the label switches and any earlier message
    // disappears even before the coroutine starts. Nothing here turns checking off again; only the
    // check it is handed can do that.
    checking.value = true
    message.value = null
    scope.launch { BlogRepoHolder().checkForUpdate(viewModel.container, checking, context, message) }
}

/** "Выйти": the server session is revoked and the local one cleared, then [onLogout]. */
fun logout(notifyState: SecurityViewModel, onLogout: () -> Unit) {
    // Code 26 pairs the security view model with the callback for the dispatcher.
    ShopActionDispatcher(notifyState, 26, onLogout).invoke()
}

/** Logs out through the session (AccountCoroutine kind 5), then calls [onDone]. */
@Suppress("UNCHECKED_CAST")
suspend fun SecurityViewModel.submit(onDone: () -> Unit) {
    (AccountCoroutine(this, onDone, null, 5) as suspend (Any?) -> Any?).invoke(null)
}

/**
 * Switches one server notification setting (account_notify_set). The switch moves at once; a
 * failure puts it back and shows the error under the section.
 */
fun SecurityViewModel.setEnabled(item: AccountNotifyItemDto, enabled: Boolean) {
    // The server's flag is an Int, so the Boolean becomes 1 or 0 before it is copied into the
    // entry.
    val flag = if (enabled) 1 else 0
    // Entries are matched by name, so every entry sharing that name switches. The list is replaced
    // rather than mutated, so observers of notifyItems see a new value.
    notifyItems.value = notifyItems.value.map { if (it.name == item.name) it.copy(enabled = flag) else it }
    viewModelScope.launch {
        try {
            repository.getCommentStore().setAccountNotify(item.name, enabled)
            // A success clears any error still shown from an earlier failure.
            notifyError.value = null
        } catch (e: Exception) {
            // The entry gets back the flag that item held when tapped. The error text is the API's
            // user message for an ApiException, otherwise the exception's own message, which may
            // be null.
            notifyItems.value = notifyItems.value.map { if (it.name == item.name) it.copy(enabled = item.enabled) else it }
            notifyError.value = if (e is ApiException) e.userMessage() else e.message
        }
    }
}
