/*
 * Runs one of seven suspend bodies behind a single suspend function type, chosen by the kind given
 * at construction. The constructors store up to five untyped slots, and invoke sends control to a
 * private method that casts the slots it needs. Each body reads its inputs from some slots, does
 * its work, reports back through callbacks or state holders found in other slots, and returns
 * Unit. Several bodies raise a busy or loading flag and lower it in finally, so the flag resets
 * whether the work finishes or throws. Which slot must hold which value is fixed per kind, and a
 * wrong type only fails at the cast when the body runs.
 */
package androidx.lifecycle
import i8.*
import t6.*
import d8.*
import o1.*
import w0.*
import ud.*
import x.*
import z0.*
import progress.*
import vd.*
import y7.*
import r0.*
import d1.*
import g1.*
import yd.*
import v2.*
import transition.*
import layout.*
import input.*
import f0.*
import h2.*
import uc.*
import e3.*
import u6.*
import a2.*
import a0.*
import z.*
import j0.*
import c1.*
import qd.*
import observer.*
import u.*
import td.*
import animation.*
import p2.*
import i0.*
import j8.*
import b0.*

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import androidx.compose.material3.SnackbarResult

import app.chat.ChatViewModel
import app.chat.OfflineSendRetry as SendMessageJob

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.Resp
import com.brirevo.app.data.api.UploadCircleResult
import com.brirevo.app.data.api.UploadVoiceResult
import com.brirevo.app.data.api.userMessage
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.upload.MediaUploadRepository


import app.di.AppContainer

import app.deeplink.buildBodyWithImages as withMentions

import groups.GroupPostPublished
import groups.GroupPostQueued
import groups.GroupPostResult
import app.group.ui.CreatePostViewModel as GroupPostViewModel
import app.group.ui.GroupFormViewModel as GroupSettingsViewModel
import app.group.ui.SendOfflineItemAction as SendGroupPostJob


import app.files.UriFileHelper

import app.comments2.PostEvent as PostPublishResult
import app.comments2.CreatedPost as PostPublished
import app.comments2.QueuedPost as PostQueued

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import u.m1_2
import u.t1_2

import app.complaint.SnackbarHelper as SnackbarHolder


/** Several suspend bodies share this class; [kind] selects the one that runs. */
class m0_2 : suspend (Any?) -> Any? {

    /**
     * Fixed at construction; any value other than 1, 2, 3, 4, 5, 9 or 16 makes invoke throw
     * IllegalArgumentException.
     */
    val kind: Int

    // slots reused from different lambdas
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * Fills every slot, for bodies that read first, such as kinds 1, 3, 4, 5, 9 and 16.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /** Compiled-form callers (Kotlin and Java) pass the lambda's completion before [kind]; it is unused. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(first, second, third, fourth, fifth, kind)

    /**
     * Leaves first null; with kind 4 a null first means a new chat message rather than an edit.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Leaves first and second null, which fits kind 2, whose body reads only third, fourth and
     * fifth.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Only the app bodies are here; the library-internal kinds (0, 6-8, 10-15, 17+) are in m0_2_lib.kt.
     */
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        // The invoke argument is ignored by every body; only kind decides what runs.
        1 -> showGroupPostResult()
        2 -> saveGroupSettings()
        3 -> publishGroupPost()
        4 -> sendChatMessage()
        5 -> importPickedFile()
        9 -> showPostResult()
        16 -> requestPasswordReset()
        else -> throw IllegalArgumentException("m0_2: kind $kind is a library-internal body, kept in m0_2_lib.kt")
    }

    private suspend fun showGroupPostResult(): Any? {
        // A null onOpen means the snackbar gets no action button and no tap can be handled.
        val onOpen = fourth as (() -> Unit)?
        when (val result = first as GroupPostResult) {
            is GroupPostPublished -> {
                (second as (Int) -> Unit)(result.postId)
                // Returning here skips the fifth callback, so that callback runs only for a queued
                // result.
                return Unit
            }
            GroupPostQueued -> {
                val hostState = (third as SnackbarHolder).hostState
                val action = if (onOpen != null) "\u041e\u0442\u043a\u0440\u044b\u0442\u044c" else null
                val outcome = hostState.showSnackbar("\u0412 \u043e\u0447\u0435\u0440\u0435\u0434\u0438", action)
                // onOpen runs only if the user pressed the action; a dismissal or timeout falls
                // through to the fifth callback alone.
                if (outcome == SnackbarResult.ActionPerformed && onOpen != null) {
                    onOpen()
                }
                (fifth as () -> Unit)()
            }
        }
        return Unit
    }

    /**
     * Runs photo deletion, photo upload and the group edit in order inside runCatching, so the
     * first failure skips the later steps.
     */
    private suspend fun saveGroupSettings(): Any? {
        val viewModel = third as GroupSettingsViewModel
        val outcome = runCatching {
            if (viewModel.photoPicked.value as Boolean) {
                // When the photoPicked flag is set, the existing photo is deleted before any new
                // one is uploaded.
                viewModel.repository.groups().deletePhoto(viewModel.groupId)
            }
            val avatar = viewModel.photoFile.value as File?
            if (avatar != null) {
                viewModel.repository.groups().uploadPhoto(viewModel.groupId, avatar)
                // The local file is deleted and cleared only after a successful upload; if the
                // upload throws, photoFile still holds it.
                avatar.delete()
                viewModel.photoFile.value = null
            }
            viewModel.repository.groups().editGroup(
                viewModel.groupId,
                (viewModel.title.value as String).trim(),
                (viewModel.description.value as String).trim(),
                viewModel.approval.value as Boolean,
                viewModel.privacy.k(),
                viewModel.discussion.k(),
                viewModel.comments.k(),
                viewModel.search.value as Boolean,
                viewModel.invite.value as Boolean
            )
        }
        val onSaved = fourth as () -> Unit
        // onSaved runs only when all three steps succeeded.
        outcome.onSuccess { onSaved() }
        val onError = fifth as (Throwable) -> Unit
        val error = outcome.exceptionOrNull()
        if (error != null) {
            // An ApiException's user message is preferred; otherwise the raw exception message is
            // stored, which may be null.
            viewModel.errorMessage.value = (error as? ApiException)?.userMessage() ?: error.message
            onError(error)
        }
        // Reset on both the success and the failure path, since runCatching has already caught any
        // error.
        viewModel.submitting.value = false
        return Unit
    }

    /**
     * Publishes a group post by one of three paths. If step.k() returns 0, the post is text. If it
     * returns 1, the post is a voice recording. Any other value gives a circle post.
     */
    private suspend fun publishGroupPost(): Any? {
        var title = second as String
        val onResult = fourth as (GroupPostResult) -> Unit
        val viewModel = first as GroupPostViewModel
        val posting = viewModel.loading
        val container = viewModel.storage
        try {
            val attachmentType = viewModel.step.k()
            // Text posts go through the offline queue first. A null postId from awaitDelivery is
            // reported as queued, not as a failure.
            if (attachmentType == 0) {
                val text = withMentions(viewModel.description.value, viewModel.attachments.value as List<String>).trim()
                val item: OfflineSendItem = container.offlineQueue().enqueueGroupPost(viewModel.groupId, title, text)
                // The composer is cleared right after the item is queued, before delivery is
                // awaited.
                GroupPostViewModel.resetComposer(viewModel)
                val job = SendGroupPostJob(viewModel, title, text, item, null)
                val postId = GroupPostViewModel.awaitDelivery(viewModel, third as Context, item, job) as Int?
                if (postId != null) {
                    onResult(GroupPostPublished(postId))
                } else {
                    onResult(GroupPostQueued)
                }
            } else if (attachmentType == 1) {
                // With no pending recording, the !! throws NullPointerException, which the catch
                // below reports like any other error.
                val recording = viewModel.getPendingUpload()!!
                val file = recording.first as File
                val duration = (recording.second as Number).toInt()
                val repository: MediaUploadRepository = container.uploads()
                val result: UploadVoiceResult = repository.uploadBlogVoice(file, duration)
                val groups = container.groups()
                val groupId = viewModel.groupId
                // A blank title, e.g. "  ", is replaced by a fixed default label before creation.
                if (title.isBlank()) {
                    title = "\u0413\u043e\u043b\u043e\u0441\u043e\u0432\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c"
                }
                // Voice posts send an empty body with type 1 and the uploaded voiceId; circle
                // posts use type 2 and pass circleId as surveyid.
                val postId = groups.createGroupPost(groupId, title, "", 1, result.voiceId)
                viewModel.clearPending()
                GroupPostViewModel.resetComposer(viewModel)
                onResult(GroupPostPublished(postId))
            } else {
                val file = viewModel.getPhotoFile()!!
                val repository: MediaUploadRepository = container.uploads()
                val result: UploadCircleResult = repository.uploadBlogCircle(file)
                val groups = container.groups()
                val groupId = viewModel.groupId
                val circleTitle = if (title.isBlank()) {
                    "\u0412\u0438\u0434\u0435\u043e\u0437\u0430\u043f\u0438\u0441\u044c"
                } else {
                    title
                }
                val postId = groups.createGroupPost(groupId, circleTitle, "", 2, surveyid = result.circleId)
                // Pending media and composer state are cleared only after the post exists, so on
                // failure they remain for another attempt.
                viewModel.clearPending()
                GroupPostViewModel.resetComposer(viewModel)
                onResult(GroupPostPublished(postId))
            }
        } catch (e: Exception) {
            // Any failure, including upload errors, is shown through setError and also passed to
            // the fifth callback.
            val message = (e as? ApiException)?.userMessage() ?: e.message
            viewModel.setError(message)
            (fifth as (Throwable) -> Unit)(e)
        } finally {
            // Clears the loading flag on every path, success or failure.
            posting.value = false
        }
        return Unit
    }

    /**
     * A null editingId sends a new message through the offline queue with retry. A non-null
     * editingId edits that existing message with the plain text and without withMentions.
     */
    private suspend fun sendChatMessage(): Any? {
        val text = third as String
        val editingId = first as Int?
        val viewModel = second as ChatViewModel
        val container = viewModel.appContainer
        try {
            if (editingId == null) {
                val body = withMentions(text, fourth as List<String>)
                // The message is queued before the input is cleared, so a queue failure leaves the
                // typed text and draft in place.
                val item: OfflineSendItem = container.offlineQueue().enqueueTextIm(viewModel.peerId, body)
                viewModel.setQueryInternal("")
                viewModel.stagedItems.value = emptyList<Any>()
                viewModel.clearDraft()
                // Delivery is handed to sendWithRetry under the queued item's id, so this body
                // does not wait for the server.
                viewModel.sendWithRetry(item.id, SendMessageJob(viewModel, body, item, 1))
            } else {
                container.getPostStore().editPm(editingId, text)
                viewModel.jumpTargetId.value = null
                viewModel.setQueryInternal("")
                viewModel.clearDraft()
            }
            // History reloads for both new and edited messages; the fifth callback runs only if
            // nothing before it threw.
            viewModel.loadHistory(true, false) {}
            (fifth as suspend () -> Unit)()
        } catch (e: ApiException) {
            // ApiException must be caught before the general Exception so its user message is
            // shown, not the raw one.
            viewModel.setErrorText(e.userMessage())
        } catch (e: Exception) {
            viewModel.setErrorText(e.message)
        } finally {
            // Sending state is cleared whether the send or edit succeeded or failed.
            viewModel.setSending(false)
        }
        return Unit
    }

    private suspend fun importPickedFile(): Any? {
        // Raised before the copy and lowered in finally, so the busy indicator spans both the copy
        // and the first callback.
        val busy = third as w0.s0_2<Boolean>
        busy.value = true
        try {
            // An exception thrown by the first callback also reaches the error callback, not only
            // copy failures; a null message becomes "upload_error".
            val file = UriFileHelper.copyToOutbox(fourth as Context, fifth as Uri)
            (first as suspend (File) -> Unit)(file)
        } catch (e: Exception) {
            (second as (String) -> Unit)(e.message ?: "upload_error")
        } finally {
            busy.value = false
        }
        return Unit
    }

    /**
     * Same flow as kind 1, for the non-group post result types.
     */
    private suspend fun showPostResult(): Any? {
        val onOpen = fourth as (() -> Unit)?
        when (val result = first as PostPublishResult) {
            is PostPublished -> {
                (second as (Int) -> Unit)(result.postId)
                // A published post skips the snackbar and the fifth callback.
                return Unit
            }
            PostQueued -> {
                val hostState = (third as SnackbarHolder).hostState
                // Without onOpen, the snackbar gets no action label.
                val action = if (onOpen != null) "\u041e\u0442\u043a\u0440\u044b\u0442\u044c" else null
                val outcome = hostState.showSnackbar("\u0412 \u043e\u0447\u0435\u0440\u0435\u0434\u0438", action)
                if (outcome == SnackbarResult.ActionPerformed && onOpen != null) {
                    onOpen()
                }
                (fifth as () -> Unit)()
            }
        }
        return Unit
    }

    private suspend fun requestPasswordReset(): Any? {
        // The error is cleared and loading is raised before the request, so a stale error is never
        // shown during a new attempt.
        val error = third as w0.s0_2<String?>
        val loading = second as w0.s0_2<Boolean>
        loading.value = true
        error.value = null
        try {
            val api: BeonApi = (first as AppContainer).getApi()
            val email = ((fourth as w0.s0_2<*>).value as String).trim()
            val resp: Resp<*> = api.passwordResetRequest(email)
            if (!resp.ok) {
                // A response that is not ok is turned into an ApiException, so server errors take
                // the same path as thrown API errors; a missing error text becomes "unknown".
                throw ApiException(resp.error ?: "unknown")
            }
            (fifth as w0.s0_2<Boolean>).value = true
        } catch (e: ApiException) {
            // User-facing text for API errors; other failures below store their raw message, which
            // may be null.
            error.value = e.userMessage()
        } catch (e: Exception) {
            error.value = e.message
        } finally {
            // Loading is cleared on every outcome; the fifth flag is set only on success, so a
            // failure leaves it unchanged.
            loading.value = false
        }
        return Unit
    }

}
