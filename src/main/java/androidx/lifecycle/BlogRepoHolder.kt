/*
 * Coroutine helpers that carry out one screen action each and report back through callbacks and
 * Compose state. Callers pass in the view models, repositories and state holders; each method
 * calls the backend and then writes loading, error or status values into that state. Most methods
 * turn a failure into an error message or a callback, so it does not propagate to the caller.
 * Methods that set a busy flag clear it on every path, often in a finally block, so the UI cannot
 * stay stuck in a loading state. Only runLocked serialises work, through the mutex it is given.
 */
package androidx.lifecycle
import node.*
import i1.*
import t6.*
import t0.*
import w0.*
import ud.*
import b3.*
import app.ui.*
import app.comments.*
import x.*
import sd.*
import d0.*
import v.*
import transition.*
import items.*
import m2.*
import h2.*
import a2.*
import s0.*
import qd.*
import u.*
import feed.*
import td.*
import p1.*
import b0.*
import c0.*

import auth.AuthRepository as AccountRepository
import android.app.DownloadManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.comments2.CommentComposerViewModel as CommentsViewModel
import app.chat.ChatViewModel as MessageComposerViewModel
import app.comments2.CommentViewModel as PostViewModel
import chat.QueuedMessage
import chat.SendProgressBlock
import chat.SentMessage
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import app.ui.screens.ErrorHandler
import app.auth.FeedViewModel
import gifts.GiftRecipient
import gifts.LoginGiftRecipient
import app.group.ui.CreateGroupState as CreateGroupViewModel
import app.group.ui.GroupViewModel
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import links.absoluteUrl
import notifications.syncUnreadCounters
import app.profile.ProfileViewModel
import auth.AuthRepository as SessionManager
import app.settings.FetchVersionInfo

class BlogRepoHolder {

    // Блок выполняется под мьютексом в собственном скоупе.
    suspend fun runLocked(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
        mutex.withLock {
            // Because of coroutineScope, the lock is held until the block and every coroutine it
            // launched have finished, so a second caller cannot start while child jobs are still
            // running.
            coroutineScope { block() }
        }
    }

    // Создать группу и открыть её по id; ошибка показывается в модели и уходит в onFailure.
    suspend fun createGroup(state: CreateGroupViewModel, onOpen: (groupId: Int) -> Unit, onFailure: (Throwable) -> Unit) {
        // Only the API call is inside runCatching. onOpen receives the new group id outside it,
        // and the error text prefers the ApiException user message over the raw exception message.
        runCatching {
            state.container.groupsApi.createGroup(
                state.name.value.trim(),
                state.description.value.trim().ifBlank { null },
                state.isPrivate.value,
                state.topicIndex.intValue,
            )
        }.onSuccess { onOpen(it.groupId) }
            .onFailure { e ->
                state.error.value = (e as? ApiException)?.userMessage() ?: e.message
                onFailure(e)
            }
        // Runs after both the success and the failure branch, so the saving flag is cleared either
        // way.
        state.isSaving.value = false
    }

    // Вступить в группу; если заявка ждёт одобрения — вызвать onLoaded, затем перезагрузить группу.
    suspend fun joinGroup(state: GroupViewModel, onLoaded: () -> Unit) {
        state.isJoining.value = true
        try {
            val res = state.repository.groupsApi.join(state.groupId)
            // A pending join still goes on to loadGroup. A failure from join or from loadGroup
            // reaches showError.
            if (res.pending) onLoaded()
            state.loadGroup()
        } catch (e: Throwable) {
            state.showError(e)
        }
        // Placed after the try/catch so the joining flag is cleared after success and after
        // failure.
        state.isJoining.value = false
    }

    // При ошибке список пользователей становится пустым.
    suspend fun loadUsers(container: AppContainer, users: MutableState<List<*>>, loading: MutableState<Boolean>) {
        val items = runCatching { container.usersApi.fetch().items }
        // A failed fetch cannot be told apart from an empty user list, and loading is cleared in
        // both cases.
        users.value = items.getOrDefault(emptyList<Any?>())
        loading.value = false
    }

    // Догрузить ленту до нужного элемента и прокрутить к нему.
    suspend fun scrollToItem(itemId: Int?, feed: FeedViewModel, onLoaded: () -> Unit, listState: b0.c0_2) {
        // Ids that are null or zero or less return at once and leave itemNotFound unchanged.
        if (itemId == null) return
        if (itemId <= 0) return
        // An empty feed is refreshed before the search so there are items to look through.
        if (feed.items().isEmpty()) {
            feed.refresh(onLoaded)
        }
        // The value 25 is passed through as it stands. A negative index means the item was not
        // found.
        val index = feed.findItemIndex(itemId, 25)
        if (index < 0) {
            feed.itemNotFound.value = true
            return
        }
        b0.c0_2.f(listState, index)
    }

    // При ошибке загрузки файл удаляется.
    suspend fun uploadFile(upload: suspend (File) -> Unit, file: File, onError: (String) -> Unit, uploading: MutableState<Boolean>) {
        uploading.value = true
        try {
            // Only Exception subclasses are caught. The file is deleted only when upload throws,
            // and "upload_error" is sent when the exception has no message.
            upload(file)
        } catch (e: Exception) {
            onError(e.message ?: "upload_error")
            file.delete()
        } finally {
            uploading.value = false
        }
    }

    suspend fun refreshCounters(kind: String, container: AppContainer, first: w0.w0_2, second: w0.w0_2) {
        // Only these two kinds sync the counters. Any other kind, for example "feed", does
        // nothing.
        if (kind == "im" || kind == "notify") {
            syncUnreadCounters(container, first, second)
        }
    }

    suspend fun openGiftCatalog(navController: t6.b0_2, container: AppContainer, recipient: GiftRecipient) {
        // A recipient that is not a LoginGiftRecipient, a failed lookup, or a userId of zero or
        // less all result in no navigation.
        val userId = runCatching {
            container.userRepository().getUser(token = (recipient as LoginGiftRecipient).login).userId // token = username в user_get
        }.getOrNull()
        if (userId != null && userId > 0) {
            // The route puts the numeric id into the path. For userId 42 it is "gift_catalog/42".
            t6.b0_2.m(navController, "gift_catalog/$userId", null, 6)
        }
    }

    // Ошибка запроса на сервер не мешает локальному выходу.
    suspend fun logout(sessionManager: SessionManager, onDone: () -> Unit, container: AppContainer) {
        runCatching { sessionManager.logout() } // отзыв токена; локальная сессия очищается в любом случае
        // Called whether or not the server logout succeeded.
        onDone()
    }

    suspend fun deleteComment(model: CommentsViewModel, comment: CommentDto) {
        runCatching {
            // The comment leaves the local list only after this request returns. If the request
            // throws, the list and the count stay as they were.
            model.request.prefixContent(comment.commentId)
            model._comments.value = model.comments.filter { it.commentId != comment.commentId }
            // The count is clamped so it never goes below zero. With totalCount 0 it becomes
            // max(-1, 0) = 0.
            model.setTotalCount((model.totalCount - 1).coerceAtLeast(0))
        }.onFailure { model.showError(it, false) }
    }

    suspend fun deletePost(model: PostViewModel, onDeleted: () -> Unit) {
        runCatching {
            // isDeleted and onDeleted run only after the server delete succeeds. An exception
            // thrown by onDeleted also goes to handleException.
            model.repository.blogRepository().deleteBlogEntry(model.postId)
            model.isDeleted.value = true
            onDeleted()
        }.onFailure { model.handleException(it) }
    }

    // null вместо id — сообщение осталось в очереди офлайн-отправки.
    suspend fun sendMessage(
        composer: MessageComposerViewModel,
        context: Context,
        onResult: (Any) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        try {
            // The item is built before the draft and attachments are cleared. Because clearing
            // happens before sendOrQueue, they stay cleared even if sending throws.
            val item = composer.createOfflineItem(context)
            composer.clearDraft()
            composer.clearAttachments()
            val messageId = composer.sendOrQueue(context, item, SendProgressBlock(composer, item, null, 1))
            if (messageId != null) {
                onResult(SentMessage(messageId))
            } else {
                onResult(QueuedMessage)
            }
        } catch (e: ApiException) {
            composer.setErrorText(e.userMessage())
            onError(e)
        } catch (e: Exception) {
            composer.setErrorText(e.message)
            onError(e)
        } finally {
            // The sending flag is reset after a sent result, a queued result or an error.
            composer.setSending(false)
        }
    }

    // Сохранить профиль: аватар, основные поля, дополнительные поля, затем обновить данные аккаунта.
    suspend fun saveProfile(j: ProfileViewModel, onSaved: () -> Unit) {
        // setEditMode(true) here is matched by setEditMode(false) in the finally block, so it is
        // undone on every path.
        j.setEditMode(true)
        j.errorMessage.value = null
        try {
            val repo = j.repository.userRepository()
            // When the profile is hidden, the photo is deleted before any new avatar is uploaded.
            if (j.isProfileHidden.value) repo.deletePhoto()
            j.getAvatarFile()?.let {
                repo.uploadPhoto(it)
                // The local avatar file is deleted and cleared only after a successful upload. If
                // the upload throws, the file and state are left as they were.
                it.delete()
                j.avatarFile.value = null
            }
            repo.updateUser(
                j.getDisplayName().trim(),
                j.firstName.value.trim(),
                j.lastName.value.trim(),
                j.userStatus.value.trim(),
            )
            // Extra fields are sent only when the map is non-empty, so an empty map makes no
            // request.
            if (j.fieldValues.isNotEmpty()) {
                repo.setProfileFields(LinkedHashMap(j.fieldValues.mapKeys { it.key.toString() })) // ключи карты — id полей в виде строки
            }
            // The current user is fetched again only after all writes succeed, and onSaved follows
            // it. Any failure skips both.
            j.repository.getSession().fetchCurrentUser()
            onSaved()
        } catch (e: ApiException) {
            // Both the inline error and the snackbar get the same text.
            j.errorMessage.value = e.userMessage()
            j.snackbarMessage.value = e.userMessage()
        } catch (e: Exception) {
            j.errorMessage.value = e.message
            j.snackbarMessage.value = e.message
        } finally {
            j.setEditMode(false)
        }
    }

    suspend fun runAction(action: suspend () -> Unit, onSuccess: () -> Unit, errorHandler: ErrorHandler) {
        // onSuccess runs only when action completes without throwing. Failures of action go to
        // errorHandler.
        runCatching { action() }
            .onSuccess { onSuccess() }
            .onFailure { errorHandler(it) }
    }

    // Проверить обновление; если версия новее — поставить APK в загрузку через DownloadManager.
    suspend fun checkForUpdate(
        container: AppContainer,
        checking: MutableState<Boolean>,
        context: Context,
        status: MutableState<String?>,
    ) {
        @Suppress("UNCHECKED_CAST")
        val result = qd.z_2.x(qd.f0_2.b, FetchVersionInfo(container, null)) as Result<Triple<Int, String?, String?>>
        // The checking flag is cleared before the result is handled, so it is reset even when the
        // result is a failure.
        checking.value = false
        result.onSuccess { (versionCode, version, url) ->
            if (versionCode > 8) {
                val downloadUrl = absoluteUrl(url!!)
                val versionName = version!!
                val manager = context.getSystemService(DownloadManager::class.java)
                // When there is no DownloadManager, or enqueue throws, started becomes false and
                // the status text reports that the download could not start.
                val started = if (manager == null) {
                    false
                } else {
                    // The APK file name and the notification title both contain the version name.
                    val fileName = "beon-$versionName.apk"
                    val request = DownloadManager.Request(Uri.parse(downloadUrl))
                        .setTitle("BeOn $versionName")
                        .setDescription("\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f")
                        .setMimeType("application/vnd.android.package-archive")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    runCatching {
                        manager.enqueue(request)
                        true
                    }.getOrDefault(false)
                }
                status.value = if (started) {
                    "\u041a\u0430\u0447\u0430\u044e v$versionName \u2014 \u043e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 \u0444\u0430\u0439\u043b \u0432 \u00ab\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430\u0445\u00bb"
                } else {
                    "\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u0430 v$versionName, \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043d\u0430\u0447\u0430\u0442\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0443"
                }
            } else {
                status.value = "\u0423 \u0432\u0430\u0441 \u0430\u043a\u0442\u0443\u0430\u043b\u044c\u043d\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f"
            }
        }
        // Runs only when the result is a failure; onSuccess and this branch never both set the
        // status. A fixed fallback text is used when the exception has no message.
        result.exceptionOrNull()?.let {
            status.value = it.message ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c"
        }
    }

    // Перечитать пользователя и продолжить, только если номер уже подтверждён.
    suspend fun refreshVerification(
        accounts: AccountRepository,
        onVerified: () -> Unit,
        isChecking: MutableState<Boolean>,
        error: MutableState<String?>,
    ) {
        isChecking.value = true
        error.value = null
        try {
            val user = accounts.fetchCurrentUser()
            // onVerified runs only when a user came back and needsMobileVerify is false. A null
            // user gets the same error text as an unverified one.
            if (user != null && !user.needsMobileVerify) {
                onVerified()
            } else {
                error.value = "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u0435\u0449\u0451 \u043d\u0435 \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u043e. \u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440, \u0437\u0430\u0442\u0435\u043c \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0441\u043d\u043e\u0432\u0430."
            }
        } catch (e: Exception) {
            error.value = e.message
                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0441\u0442\u0430\u0442\u0443\u0441"
        } finally {
            // The checking flag is cleared on every path, including when the fetch throws.
            isChecking.value = false
        }
    }
}
