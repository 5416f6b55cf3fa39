/*
 * Turns a tap into one of three submit actions, chosen by kind. The first constructor serves kinds
 * 0 and 1, which post through a view model. The second constructor fixes kind 2, which starts a
 * repository task from Compose state values. Both constructors put their arguments into the same
 * seven untyped fields, and invoke casts those fields back according to kind. For the view-model
 * kinds, invoke builds a ResultHandler and an ErrorHandler around the shared notifier and passes
 * them into the task it starts.
 */
package app.group.ui
import w0.*
import app.ui.*
import vd.*
import androidx.lifecycle.*
import qd.*
import od.*

import android.content.Context
import auth.AuthRepository
import app.comments2.NewPostViewModel
import app.complaint.SnackbarHelper as ResultNotifier
import androidx.lifecycle.CoroutineStateMachine
import app.ui.screens.ErrorHandler

class ActionLambda : () -> Any? {
    val kind: Int
    /**
     * The field names do not match their contents. For kinds 0 and 1 this field holds the view
     * model, callback holds the Context, dependency holds onResult, fallback holds the notifier
     * and store holds onFinish. For kind 2 this field holds the input state instead.
     */
    val context: Any?
    val callback: Any?
    val scope: vd.e_2
    val dependency: Any?
    val fallback: Any?
    val state: () -> Any?
    val store: Any?

    constructor(
        viewModel: androidx.lifecycle.b1_2,
        context: Context,
        scope: vd.e_2,
        onResult: (Any?) -> Any?,
        notifier: ResultNotifier,
        onDone: () -> Any?,
        onFinish: () -> Any?,
        kind: Int
    ) {
        this.kind = kind
        this.context = viewModel
        this.callback = context
        this.scope = scope
        this.dependency = onResult
        this.fallback = notifier
        this.state = onDone
        this.store = onFinish
    }

    constructor(
        onDone: () -> Any?,
        repository: AuthRepository,
        scope: vd.e_2,
        inputState: w0.s0_2<*>,
        busyState: w0.s0_2<*>,
        messageState: w0.s0_2<*>,
        stepState: w0.w0_2
    ) {
        // Only this constructor sets kind 2, which is the value the else branch of invoke expects.
        // The first constructor takes kind from its caller.
        this.kind = 2
        this.scope = scope
        this.context = inputState
        this.callback = busyState
        this.dependency = repository
        this.state = onDone
        this.fallback = messageState
        this.store = stepState
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = context as CreatePostViewModel
                val appContext = callback as Context
                val onResult = dependency as (Any?) -> Any?
                val notifier = fallback as ResultNotifier
                val onFinish = store as () -> Any?
                val resultHandler = ResultHandler(scope, onResult, notifier, state, onFinish, 0)
                val errorHandler = ErrorHandler(notifier, 3)
                // This guard returns early while a submit is still loading or when there is
                // nothing to post. Because loading is set to true straight after the guard, a
                // second tap during a request starts no second task.
                if (viewModel.getLoading() || !viewModel.hasPendingContent()) return Unit
                viewModel.loading.value = true
                viewModel.setError(null)
                // The task is given od.i_2.B0 of the title, turned into a String, rather than the
                // raw title.
                val text = od.i_2.B0(viewModel.getTitle()).toString()
                qd.z_2.p(
                    androidx.lifecycle.u0_2.k(viewModel), null,
                    androidx.lifecycle.m0_2(viewModel, text, appContext, resultHandler, errorHandler, null, 3),
                    3
                )
            }
            1 -> {
                val viewModel = context as NewPostViewModel
                val appContext = callback as Context
                val onResult = dependency as (Any?) -> Any?
                val notifier = fallback as ResultNotifier
                val onFinish = store as () -> Any?
                val resultHandler = ResultHandler(scope, onResult, notifier, state, onFinish, 1)
                val errorHandler = ErrorHandler(notifier, 13)
                // This is the same guard as kind 0, using this view model's posting flag and
                // canPost.
                if (viewModel.isPosting() || !viewModel.canPost()) return Unit
                viewModel.setPosting(true)
                viewModel.setError(null)
                qd.z_2.p(
                    androidx.lifecycle.u0_2.k(viewModel), null,
                    androidx.lifecycle.k0_2(viewModel, appContext, resultHandler, errorHandler, null, 13),
                    3
                )
            }
            else -> {
                val inputState = context as w0.s0_2<*>
                val busyState = callback as w0.s0_2<*>
                val repository = dependency as AuthRepository
                val messageState = fallback as w0.s0_2<*>
                val stepState = store as w0.w0_2
                // The input value must be a String or null, and busyState must hold a Boolean; any
                // other type makes the casts below throw.
                val value = inputState.value as String?
                if (value == null || (busyState.value as Boolean)) {
                    return Unit
                } else {
                    val task = CoroutineStateMachine(repository, value, state, busyState, messageState, inputState, stepState, null)
                    // The task is handed to qd.z_2.p with the scope passed to the constructor, not
                    // with a scope taken from a view model.
                    qd.z_2.p(scope, null, task, 3)
                }
            }
        }
        return Unit
    }
}
