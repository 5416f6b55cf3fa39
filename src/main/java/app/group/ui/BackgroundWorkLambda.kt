/*
 * Runs one of several image-handling jobs chosen by caseIndex. Most of them copy a content Uri to
 * a local file through FileCopier, then hand that file to a view model or a callback, and report
 * any exception through a SnackbarHelper, an error field or a MutableState. The four untyped
 * slots, state, firstArg, secondArg and thirdArg, are cast differently in each case. invoke builds
 * a fresh instance through create and runs invokeSuspend on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.group.ui
import androidx.compose.animation.*
import app.ui.*
import x.*
import androidx.lifecycle.*
import a2.*
import i0.*

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.comments2.NewPostViewModel
import app.comments2.PostEditViewModel
import app.complaint.SnackbarHelper
import app.files.FileCopier
import app.ui.screens.ActionCoroutine
import app.ui.screens.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several screens; [caseIndex] selects which body runs.
 */
internal class BackgroundWorkLambda(
    private var state: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(/* arity = */ 2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Reorders its arguments so that the view model lands in state, the context in firstArg, the
     * uri in secondArg and the snackbar helper in thirdArg. This matches the casts in cases 0, 1,
     * 4 and 5.
     */
    constructor(
        context: Context,
        uri: Uri,
        viewModel: ViewModel,
        snackbarHelper: SnackbarHelper,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : this(viewModel, context, uri, snackbarHelper, completion, caseIndex)

    /**
     * Copies every slot into a new instance with the given completion. The incoming value replaces
     * state only when caseIndex is 2, so every other case keeps the state it captured.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BackgroundWorkLambda(
            if (this.caseIndex == 2) value else this.state,
            this.firstArg,
            this.secondArg,
            this.thirdArg,
            completion as Continuation<Any?>,
            this.caseIndex,
        )

    /**
     * Whatever invokeSuspend returns is dropped, and the caller always gets Unit.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as BackgroundWorkLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public final override fun invokeSuspend(result: Result<Any?>): Any? { // Case 0 - copy image
        val unit = Unit
        // The result argument is never read. Any caseIndex other than 0, 1, 3, 4 or 5 falls to
        // else and does nothing.
        when (caseIndex) {
            0 ->{
                val vm = state as GroupFormViewModel
                // The flag is raised before the copy starts, and the finally block lowers it again
                // whether the copy and selectPhoto succeed or throw.
                vm.completed.value = true

                try {
                    val file = FileCopier.copy((firstArg as Context), (secondArg as Uri))
                    vm.selectPhoto(file)
                } catch (e: Exception) {
                    (thirdArg as SnackbarHelper).showError(e)
                } finally {
                    vm.completed.value = false
                }
            }
            1 ->{
                val vmCp = state as CreatePostViewModel
                val cc = firstArg as android.content.Context
                try {
                    val file = FileCopier.copy(cc, secondArg as android.net.Uri)
                    vmCp.uploadPhoto(
                        cc,
                        file,
                        ErrorHandler(thirdArg as SnackbarHelper, 4)
                    )
                } catch (e: Exception) {
                    // A failed copy or upload call is reported twice: once to the view model's
                    // error and once as a snackbar.
                    vmCp.setError(e.message)
                    (thirdArg as SnackbarHelper).showError(e)
                }
            }
            // Kind 2 (a library lambda: Compose text selection, with its constructor) is in
            // BackgroundWorkLambda_lib.kt.
            3 ->{
                try {
                    // In this case state holds a callback that receives the cached file, and
                    // thirdArg is a MutableState that takes the exception message, which may be
                    // null.
                    val file = FileCopier.copyToCache(
                        firstArg as Context,
                        secondArg as Uri
                    )
                    (state as kotlin.jvm.functions.Function1<java.io.File, kotlin.Unit>).invoke(file)
                } catch (oClose: Exception) {
                    (thirdArg as MutableState<String?>).value = oClose.message
                }
            }
            4 -> {
                val vmBr = state as NewPostViewModel
                val snackbarHelper = thirdArg as SnackbarHelper
                try {
                    val file = FileCopier.copyToCache(firstArg as Context, secondArg as Uri)
                    val errorHandler = ErrorHandler(snackbarHelper, 11)
                    // The loading flag is raised and the old error cleared before the upload
                    // starts, so the screen shows progress while the upload runs.
                    vmBr.setLoading(true)
                    vmBr.setError(null)
                    // launch returns at once, so this lambda finishes before the upload does. A
                    // failure inside the launched upload never reaches the catch below, which only
                    // sees errors from the copy and the setup calls.
                    vmBr.viewModelScope.launch(
                        block = PostImageUploadCoroutine(vmBr, file, errorHandler, null, 24) as suspend CoroutineScope.() -> Unit
                    )
                } catch (e: Exception) {
                    vmBr.setError(e.message)
                    snackbarHelper.showError(e)
                }
            }
            5 -> {
                val cContext = firstArg as android.content.Context
                val vmSb = state as PostEditViewModel
                val snackbarHelper = thirdArg as SnackbarHelper
                try {
                    val file = FileCopier.copy(cContext, secondArg as android.net.Uri)
                    vmSb.attachImage(cContext, file, ErrorHandler(snackbarHelper, 14))
                } catch (e: Exception) {
                    // Mirrors case 1, but it writes errorMessage directly instead of calling a
                    // setter.
                    vmSb.errorMessage = e.message
                    snackbarHelper.showError(e)
                }
            }
            // The other kinds (library lambdas: navigation-compose settling its transition) are in
            // BackgroundWorkLambda_lib.kt.
            else -> return unit
        }
        return unit
    }
}
