// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.account
import node.*
import i8.*
import e0.*
import w0.*
import ud.*
import na.*
import r7.*
import x.*
import b2.*
import d0.*
import y7.*
import r0.*
import v.*
import m2.*
import h2.*
import uc.*
import androidx.compose.foundation.*
import a2.*
import z.*
import s0.*
import qd.*
import u.*
import p1.*
import q7.*
import c0.*

import android.os.Build
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.work.Logger
import app.data.repo.AccountApi
import app.settings.PrivacyViewModel
import app.settings.SecurityViewModel
import app.complaint.SnackbarHelper
import com.brirevo.app.BeonApp
import com.brirevo.app.data.api.AccountNotifyResult
import com.brirevo.app.data.api.AccountPrivacyDto
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A suspending two-argument function whose body is chosen by kind. Each call to invoke builds a
 * fresh instance through create, then runs invokeSuspend as a small state machine. The state
 * machine returns COROUTINE_SUSPENDED when a nested call suspends, and it is re-entered with that
 * call's result when the call resumes.
 */
@Suppress("UNCHECKED_CAST")
class AccountCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 on the first run, and 1 or 2 after a nested call was started. Any other
     * value makes every branch throw IllegalStateException.
     */
    @JvmField
    var state: Int = 0

    /**
     * Fixed per instance; selects both the copying rule in create and the branch run in
     * invokeSuspend.
     */
    @JvmField
    val kind: Int

    /**
     * Holds either a captured value or, for the kinds listed in create, the invocation argument.
     * Kind 3 also uses it to keep its view model across a suspension, which is why it is mutable.
     */
    @JvmField
    var first: Any? = null

    /**
     * Captured value whose type depends on kind: a Function0 callback for kinds 2 and 5, a view
     * model for kinds 3 and 4, a String for kind 26 and the final branch.
     */
    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null; create fills it in afterwards for the kinds that take the invocation
     * argument.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * A new instance is made on every call, so state starts again at 0 and an earlier run's fields
     * are never reused. For example, kind 4 invoked with v yields a copy with first = v and the
     * same second, while kind 3 drops both value and first.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            // These blocks receive their receiver through the invocation argument.
            0, 4, 6, 7, 10, 14, 17, 18, 19, 22, 23, 24, 27 ->
                AccountCoroutine(second, continuation, kind).also { it.first = value }
            // Kind 3 starts with first null and only sets it just before it suspends.
            3 -> AccountCoroutine(second, continuation, 3)
            else -> AccountCoroutine(first, second, continuation, kind)
        }
        return created as Continuation<Unit>
    }

    /**
     * p2 is the caller's continuation. The body starts with a successful Unit result so that the
     * getOrThrow call in state 0 passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as AccountCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            2 -> {
                val vm = first as PrivacyViewModel
                val repo = vm.repository
                // Loading is switched on only on the first run; resumes in state 1 or 2 skip
                // straight to the calls.
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        vm.setLoading(true)
                    }
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        // State 0 starts the account deletion. A resume in state 1 or 2 arrives
                        // here with that call's result instead, and the response itself is
                        // discarded.
                        if (state == 0) {
                            val accountApi = repo.getAccountApi()
                            state = 1
                            // If deleteAccount finishes without suspending, its result is ignored
                            // and control falls through with state already 1, so logout starts at
                            // once. A failure thrown here, or one delivered through result on
                            // resume, skips logout entirely.
                            if (callSuspending(this) { accountApi.deleteAccount() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            result.getOrThrow()
                        }
                        // State is 1 here only after the deletion returned normally. After a
                        // resume in state 2, logout has already finished, so this step is skipped.
                        if (state == 1) {
                            val authRepository = repo.getAuthRepository()
                            state = 2
                            if (callSuspending(this) { authRepository.logout() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        // The callback runs only after both the deletion and the logout succeeded.
                        vm.privacySaving.value = false
                        (second as Function0<*>).invoke()
                    } catch (e: ApiException) {
                        vm.setErrorMessage(e.userMessage())
                        vm.setStatusMessage(e.userMessage())
                    } catch (e: Exception) {
                        vm.setErrorMessage(e.message)
                        vm.setStatusMessage(e.message)
                    }
                } catch (e: Throwable) {
                    vm.setLoading(false)
                    throw e
                }
                vm.setLoading(false)
                return Unit
            }
            3 -> {
                val vm = second as PrivacyViewModel
                val target: PrivacyViewModel
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        vm.setPrivacySaving(true)
                        vm.setStatusMessage(null)
                        target = vm
                    }
                    1 -> target = first as PrivacyViewModel
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val response: Any?
                        if (state == 0) {
                            val accountApi = vm.repository.getAccountApi()
                            // The boolean settings are sent as 1 or 0. For example, searchEnabled
                            // true and invisible false give 1 and 0.
                            val privacyLevel = vm.privacyLevel.k()
                            val commentsLevel = vm.commentsLevel.k()
                            val searchEnabled = if (vm.searchEnabled.value) 1 else 0
                            val invisible = if (vm.invisible.value) 1 else 0
                            val saveViews = if (vm.saveViews.value) 1 else 0
                            val showNsfw = if (vm.showNsfw.value) 1 else 0
                            val blockNsfw = if (vm.blockNsfw.value) 1 else 0
                            first = vm
                            state = 1
                            response = callSuspending(this) { accountApi.setAccountPrivacy(
                                privacyLevel,
                                commentsLevel,
                                searchEnabled,
                                invisible,
                                saveViews,
                                showNsfw,
                                blockNsfw,
                            ) }
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            response = result.getOrThrow()
                        }
                        // Reached with either the synchronous result or the resumed one. The
                        // status text below is set only if the cast and applyPrivacy do not throw.
                        target.applyPrivacy(response as AccountPrivacyDto)
                        vm.setStatusMessage("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u044b")
                    } catch (e: ApiException) {
                        vm.setErrorMessage(e.userMessage())
                        vm.setStatusMessage(e.userMessage())
                    } catch (e: Exception) {
                        vm.setErrorMessage(e.message)
                        vm.setStatusMessage(e.message)
                    }
                } catch (e: Throwable) {
                    vm.setPrivacySaving(false)
                    throw e
                }
                vm.setPrivacySaving(false)
                return Unit
            }
            4 -> {
                val vm = second as SecurityViewModel
                val notifyError = vm.notifyError
                val isNotifyLoading = vm.isNotifyLoading
                val outcome: Result<AccountNotifyResult>
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        isNotifyLoading.value = true
                        // Every Throwable, including one from getAccountApi, becomes a failed
                        // Result, so this branch never throws out of state 0 after loading has
                        // been set.
                        outcome = try {
                            val accountApi = vm.repository.getAccountApi()
                            state = 1
                            val response = callSuspending(this) { accountApi.getAccountNotify() }
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success(response as AccountNotifyResult)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    // The resumed result is wrapped the same way, so a failed request or a wrong
                    // result type ends as a failure.
                    1 -> outcome = try {
                        Result.success(result.getOrThrow() as AccountNotifyResult)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On success the items are replaced and the error is cleared. On failure the
                // existing items are kept and only the error is set.
                if (outcome.isSuccess) {
                    vm.notifyItems.value = outcome.getOrThrow().items
                    notifyError.value = null
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    // An ApiException shows its userMessage, and any other error shows its
                    // message, which may be null.
                    notifyError.value = if (error is ApiException) error.userMessage() else error.message
                }
                // Cleared on both outcomes, because no exception can leave this branch after state
                // 0 has started.
                isNotifyLoading.value = false
                return Unit
            }
            // Logs out, then runs the callback. A failed logout throws from getOrThrow, so the
            // callback is skipped and the exception leaves invokeSuspend.
            5 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val authRepository = (first as SecurityViewModel).repository.getAuthRepository()
                        state = 1
                        if (callSuspending(this) { authRepository.logout() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as Function0<*>).invoke()
                return Unit
            }
            // The library kinds (0, 1, 6-25, 27, 28) are in AccountCoroutine_lib.kt.
            26 -> return loadByName(result)
            else -> {
                // Passes this as the continuation, so a suspended call comes back here in state 1.
                // Its result is only checked for failure and then dropped.
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val hostState = (first as SnackbarHelper).hostState
                        val message = second as String?
                        state = 1
                        if (s0.x4_2.b(hostState, message, null, this, 14) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Same two-state pattern as the other branches. A failed registerDevice is rethrown from
     * getOrThrow on resume, or from callSuspending if it fails at once.
     */
    private fun loadByName(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                result.getOrThrow()
                val container = (first as BeonApp).getContainer()
                val fcmToken = second as String?
                state = 1
                if (callSuspending(this) { AccountApi.registerDevice(container, fcmToken) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}


/** Starts a suspend call with [completion] as its continuation: its result, or COROUTINE_SUSPENDED. */
private fun callSuspending(completion: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion)
