/*
 * Groups twenty-one numbered background tasks and one fallback task into a single suspend lambda,
 * with label choosing which runs. The tasks take and show one-shot error messages through a
 * SnackbarHelper, swap recorded media files on post view models, check or request the notification
 * permission, filter queued offline sends, copy a content Uri into the cache, replace the job held
 * in a JobHolder, run a blocking call that cancellation can interrupt, and copy a string into a
 * text field. The receiver and arg fields carry each task's inputs and are cast to the types that
 * label expects, so a wrong pairing fails with ClassCastException. Each call to invoke goes
 * through create to build a fresh instance and then runs invokeSuspend once. No branch ever
 * suspends, so the whole task finishes inside that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui.screens
import app.sync.*
import app.ui.*
import lambda.*
import input.*
import androidx.lifecycle.*
import r.*

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.JobSwapLambda
import androidx.lifecycle.viewModelScope
import app.chat.ConvoViewModel
import app.comments2.CommentViewModel as FeedRepoHolder
import app.comments2.GroupTopicCommentViewModel
import app.comments2.NewPostViewModel
import app.complaint.SnackbarHelper
import app.gift.GiftShopViewModel
import app.settings.PrivacyViewModel as ErrorStateViewModel
import app.group.ui.CreatePostViewModel
import app.group.ui.GroupDetailViewModel
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel2
import app.profile.SubsViewModel
import app.settings.BlockListViewModel
import app.settings.PrivacyViewModel
import app.sync.JobHolder
import kotlin.jvm.functions.Function0 as BlockingCall
import app.ui.CoroutineScopeHolder
import com.brirevo.app.MainActivity
import com.brirevo.app.data.api.UserDto
import com.brirevo.app.data.offline.OfflineSendItem
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * receiver is a var because create sets it after construction for the labels that take the invoke
 * argument, while arg always stays as captured.
 */
class BackgroundTaskLambda(
    public var receiver: Any?,
    public val arg: Any?,
    p: Continuation<Any?>?,
    public val label: Int
) : SuspendLambda(2, p), Function2<Any?, Any?, Any?> {

    /**
     * Leaves receiver null. create fills it in straight after building the instance.
     */
    constructor(arg: Any?, p: Continuation<Any?>?, label: Int) : this(null, arg, p, label)

    @OptIn(InternalCoroutinesApi::class)
    override fun invokeSuspend(r: Result<Any?>): Any? {
        // This is the result of every task that has no value of its own. Labels 8, 13 and 20
        // return early with their own results instead.
        val a = Unit
        when (label) {
            0 -> {
                r.throwOnFailure()
                // The message is read and then cleared before it is shown, so a later run on the
                // same state shows nothing until a new error is set. The same take-and-clear
                // pattern appears in labels 1, 3, 5, 14, 16 and 18.
                val viewModel = receiver as ErrorStateViewModel
                val it1 = viewModel.loadError.value
                viewModel.loadError.value = null
                val str = it1
                if (str != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str)
                }
            }
            1 -> {
                r.throwOnFailure()
                val errorState = (receiver as GiftShopViewModel).errorMessage
                val it2 = errorState.value
                errorState.value = null
                val str2 = it2
                if (str2 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str2)
                }
            }
            2 -> {
                r.throwOnFailure()
                val it3 = receiver as File
                val viewModel = arg as CreatePostViewModel
                // The new file is stored only when step is 2. In any other step this branch
                // neither keeps the file nor deletes it.
                if (viewModel.step.intValue == 2) {
                    val old3 = viewModel.photoFile()
                    // The previous photo is deleted from disk before its reference is replaced, so
                    // only the newest file stays on disk.
                    old3?.delete()
                    viewModel.photoFile.value = it3
                    val pending3 = viewModel.pendingUpload()
                    if (pending3 != null) {
                        // Only the first element of the pending pair is treated as a file and
                        // deleted. The whole pair is then dropped.
                        pending3.first?.delete()
                    }
                    viewModel.pendingUpload.value = null
                }
            }
            3 -> {
                r.throwOnFailure()
                val viewModel = receiver as GroupDetailViewModel
                val it4 = viewModel.errorMessage.value
                viewModel.errorMessage.value = null
                val str3 = it4
                if (str3 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str3)
                }
            }
            4 -> {
                r.throwOnFailure()
                // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions
                // the state is left unchanged.
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = receiver as Context
                    // A result of 0 is PackageManager.PERMISSION_GRANTED, so the state becomes
                    // true exactly when the permission is still missing.
                    val granted = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
                    (arg as MutableState<Boolean>).value = !granted
                }
            }
            5 -> {
                r.throwOnFailure()
                val viewModel = receiver as ConvoViewModel
                val it5 = viewModel.lastError.value
                viewModel.lastError.value = null
                val str4 = it5
                if (str4 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str4)
                }
            }
            6 -> {
                r.throwOnFailure()
                val viewModel = receiver as ConvoViewModel
                // History is loaded only while the message list is empty, so running this again
                // after messages arrive does nothing.
                if (viewModel.messages.value.isEmpty()) {
                    val onLoaded = arg as () -> String
                    // The load is launched in viewModelScope, not in this coroutine, so it is tied
                    // to the view model's lifetime rather than to the caller's.
                    viewModel.viewModelScope.launch { viewModel.loadHistory(firstLoad = true, markAsRead = true) { onLoaded() } }
                }
            }
            7 -> {
                r.throwOnFailure()
                val list = receiver as List<*>
                val viewModel = arg as ConvoViewModel
                val arrayList2 = ArrayList<Any?>()
                val iterator2 = list.iterator()
                while (iterator2.hasNext()) {
                    val next2 = iterator2.next()
                    // Every element must be an OfflineSendItem, or the cast throws. Example: items
                    // with convoIds A, B and A and a peerId of A leave two queued sends.
                    if ((next2 as OfflineSendItem).convoId == viewModel.peerId) {
                        arrayList2.add(next2)
                    }
                }
                viewModel.queuedSends.value = arrayList2
                // If nothing is queued for this conversation, for instance when peerId is C in the
                // example above, sendStatus is reset to null.
                if ((viewModel.queuedSends.value as List<*>).isEmpty()) {
                    viewModel.sendStatus.value = null
                }
            }
            8 -> {
                r.throwOnFailure()
                val context = receiver as Context
                val uri = arg as Uri
                // The name includes the current time in milliseconds, so each call writes a new
                // cache file, for example beon_circle_1700000000000.mp4.
                val file = File(context.cacheDir, "beon_circle_" + System.currentTimeMillis() + ".mp4")
                // openInputStream can return null for a Uri the resolver cannot open, and that
                // case is turned into an exception instead of creating an empty file.
                val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("cannot_read_video")
                // Both nested use blocks close their streams even when the copy throws.
                input.use { inputStream ->
                    FileOutputStream(file).use { fileOutputStream -> inputStream.copyTo(fileOutputStream) }
                }
                // Returning the File here bypasses the Unit default, and invoke passes it on to
                // the caller.
                return file
            }
            9 -> {
                r.throwOnFailure()
                val it6 = receiver as GroupTopicCommentViewModel
                // error wins. pendingError is only taken, and cleared, when error is
                // null. Otherwise it waits for a later run.
                var gid = it6.error.value
                if (gid == null) {
                    val it7 = it6.pager.pendingError.value
                    it6.pager.pendingError.value = null
                    gid = it7
                }
                // error is cleared on every run, whichever of the two sources supplied the
                // message.
                it6.error.value = null
                val str5 = gid
                if (str5 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str5)
                }
            }
            10 -> {
                r.throwOnFailure()
                // Nothing is loaded while the user state is still null.
                val userState = arg as MutableState<UserDto?>
                val dto = userState.value
                if (dto != null) {
                    val uid = dto.userId
                    val viewModel = receiver as NewPostViewModel
                    viewModel.viewModelScope.launch(
                        block = { viewModel.loadBlog(uid) }
                    )
                }
            }
            11 -> {
                r.throwOnFailure()
                val it8 = receiver as File
                val viewModel = arg as NewPostViewModel
                // This works like label 2, but only when postKind is 2. It also clears
                // selectedCircleId along with the voice recording.
                if (viewModel.postKind.intValue == 2) {
                    val old8 = viewModel.mediaFile.value
                    old8?.delete()
                    viewModel.mediaFile.value = it8
                    val pending8 = viewModel.voiceRecording.value
                    if (pending8 != null) {
                        pending8.first?.delete()
                    }
                    viewModel.voiceRecording.value = null
                    viewModel.selectedCircleId.value = null
                }
            }
            12 -> {
                r.throwOnFailure()
                val it9 = receiver as FeedRepoHolder
                // This uses the same priority as label 9: exceptionMessage wins, and
                // commentPager.pendingError is only taken and cleared when exceptionMessage is
                // null.
                var gid2 = it9.exceptionMessage.value
                if (gid2 == null) {
                    val it10 = it9.commentPager.pendingError.value
                    it9.commentPager.pendingError.value = null
                    gid2 = it10
                }
                it9.exceptionMessage.value = null
                val str6 = gid2
                if (str6 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str6)
                }
            }
            13 -> {
                r.throwOnFailure()
                val scope = receiver as CoroutineScope
                val holder = arg as JobHolder
                // The old job is taken out of the slot before the new one is launched and is
                // handed to JobSwapLambda.
                val previous = holder.jobRef.getAndSet(null)
                val job6 = scope.launch(
                    block = JobSwapLambda(previous, holder, null, 25) as suspend CoroutineScope.() -> Unit
                )
                // Store the new job unless another one got in first
                while (true) {
                    // true means the new job was stored. false means another job already occupies
                    // the slot.
                    if (holder.jobRef.compareAndSet(null, job6)) {
                        return true
                    } else if (holder.jobRef.get() != null) {
                        return false
                    }
                }
            }
            14 -> {
                r.throwOnFailure()
                val errorState = (receiver as ProfileViewModel).errorMessage
                val it12 = errorState.value
                errorState.value = null
                val str7 = it12
                if (str7 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str7)
                }
            }
            15 -> {
                r.throwOnFailure()
                val viewModel = receiver as ProfileViewModel2
                // This uses the same priority as label 9, with lastEvent ahead of
                // commentList.pendingError.
                var str8 = viewModel.lastEvent.value
                if (str8 == null) {
                    val it13 = viewModel.commentList.pendingError.value
                    viewModel.commentList.pendingError.value = null
                    str8 = it13
                }
                viewModel.lastEvent.value = null
                val str9 = str8
                if (str9 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str9)
                }
            }
            16 -> {
                r.throwOnFailure()
                val errorState = (receiver as SubsViewModel).errorMessage
                val it14 = errorState.value
                errorState.value = null
                val str10 = it14
                if (str10 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str10)
                }
            }
            17 -> {
                r.throwOnFailure()
                val viewModel = receiver as PrivacyViewModel
                val it15 = viewModel.statusMessage.value
                // The message is read from statusMessage, and the clearing step is the call to
                // setErrorMessage(null) rather than a direct write.
                viewModel.setErrorMessage(null)
                val str11 = it15
                if (str11 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str11)
                }
            }
            18 -> {
                r.throwOnFailure()
                val userState = (receiver as BlockListViewModel).selectedUser
                val it16 = userState.value
                userState.value = null
                val str12 = it16
                // The selected user value is passed to showMessage as the message text.
                if (str12 != null) {
                    val snackbar = arg as SnackbarHelper
                    snackbar.showMessage(str12)
                }
            }
            19 -> {
                r.throwOnFailure()
                if (Build.VERSION.SDK_INT >= 33) {
                    val mainActivity = receiver as MainActivity
                    // The permission is requested only when it is not yet granted, so a repeat run
                    // after it is granted does nothing.
                    if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        val launcher = arg as CoroutineScopeHolder
                        launcher.request("android.permission.POST_NOTIFICATIONS")
                    }
                }
            }
            20 -> {
                r.throwOnFailure()
                // The receiver scope supplies the Job whose cancellation should stop the blocking
                // call.
                val coroutineContext2 = (receiver as CoroutineScope).coroutineContext
                val function0 = arg as BlockingCall<*>
                try {
                    val thread = Thread.currentThread()
                    // Interrupt the blocking call when the parent job gets cancelled
                    val handle = coroutineContext2.job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
                        thread.interrupt()
                    }
                    try {
                        // The blocking function runs on the current thread, and its value becomes
                        // this task's result.
                        return function0.invoke()
                    } finally {
                        // The handler is removed first so it cannot interrupt the thread after the
                        // call has ended.
                        handle.dispose()
                        // This clears any interrupt flag left by the handler so it does not leak
                        // into the thread's later work.
                        Thread.interrupted()
                    }
                } catch (e: InterruptedException) {
                    // Turns the interrupt into the exception type that coroutines treat as
                    // cancellation, with the original as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            else -> {
                r.throwOnFailure()
                val str3 = receiver as String
                val textState = arg as MutableState<TextFieldValue>
                // The write is skipped when the text already matches, which keeps the user's
                // current selection.
                if (str3 != textState.value.text) {
                    val length = str3.length
                    // The cursor goes to the end of the new text. For example, "hello" gives
                    // TextRange(5, 5).
                    textState.value = textState.value.copy(text = str3, selection = TextRange(length, length))
                }
            }
        }
        return a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation works on a new instance, so the captured receiver and arg are never
        // overwritten on this one.
        val lambda = create(p1, p2 as Continuation<*>) as BackgroundTaskLambda
        // Only these labels produce a value (a File, a Boolean, or the blocking call's result).
        // All others return Unit.
        if (label == 8 || label == 13 || label == 20) {
            return lambda.invokeSuspend(Result.success(Unit))
        }
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(obj: Any?, c2: Continuation<*>): Continuation<Unit> {
        val continuation = c2 as Continuation<Any?>
        // These tasks take the invoke argument as their receiver
        if (label == 2 || label == 7 || label == 11 || label == 13 || label == 20) {
            val lambda = BackgroundTaskLambda(arg, continuation, label)
            lambda.receiver = obj
            return lambda
        }
        return BackgroundTaskLambda(receiver, arg, continuation, label)
    }
}
