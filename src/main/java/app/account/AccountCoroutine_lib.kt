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
import app.snackbar.SnackbarController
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
 * The kinds of [AccountCoroutine] that are library suspend lambdas (Compose foundation/material3/ui
 * and kotlinx.coroutines internals merged into the same class by the shrinker), moved here whole
 * from AccountCoroutine.kt. No app code creates these kinds; the real libraries run their own.
 */
@Suppress("UNCHECKED_CAST")
internal fun AccountCoroutine.invokeLibraryKind(result: Result<Any?>): Any? {
        // Every kind follows one two-state layout. State 0 checks the incoming result, sets state
        // to 1 before its suspending call so that a later resume lands in branch 1, and returns
        // COROUTINE_SUSPENDED when that call suspends. Branch 1 only rethrows a failure carried by
        // the resume, and any other state throws.
        when (kind) {
            0 -> {
                when (state) {
                    0 -> {
                        // A failure passed to the first invoke is rethrown here, before any work
                        // starts.
                        result.getOrThrow()
                        state = 1
                        // The block built from first and second runs through qd.z_2.e with this
                        // object as its continuation; its result is dropped and the kind ends with
                        // Unit.
                        if (qd.z_2.e(e9.g_2(first, second, null, 2), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                // host is read before the switch because both states reach the lines after it.
                val host = first as m2.c_2
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val offset = host.e
                        state = 1
                        // The argument is the negated current value, e.g. -120f when `b` is 120f.
                        if (offset.b(0.0f - offset.b, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // These run only after the call above completes. A failure rethrown on resume
                // skips both.
                host.c.a_3.value = false
                (second as Runnable).run()
                return Unit
            }
            6 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // first is the producer and second the controller; the listener is built
                        // from both.
                        val producer = first as ProducerScope<*>
                        val controller = second as q7.c_2
                        val listener = q7.b_2(controller, producer)
                        val tracker = controller.a
                        // Adding the listener, starting tracking and the first callback happen
                        // under the tracker's lock, so concurrent registrations cannot both see
                        // themselves as first.
                        synchronized(tracker.c) {
                            // A listener that is already present is not added again and receives
                            // no callback.
                            if (tracker.e.add(listener)) {
                                // The first listener starts tracking with a fresh state.
                                if (tracker.e.size == 1) {
                                    // The first listener reads the current state and starts
                                    // tracking. Later listeners reuse that state.
                                    tracker.d = tracker.c()
                                    Logger.get().debug(
                                        r7.f_2.a,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.d,
                                    )
                                    tracker.e()
                                }
                                // Each newly added listener gets the current state at once,
                                // without waiting for a change.
                                listener.onConstraintChanged(tracker.d)
                            }
                        }
                        // The close handler captures the same listener instance that was
                        // registered above.
                        val onClose = c0.k_2(controller, 17, listener)
                        state = 1
                        // Kind 6 finishes only when na.a_2.x returns for the producer, either
                        // directly or after a resume.
                        if (na.a_2.x(producer, onClose, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                // node is read outside the switch but is used only in state 0.
                val node = second as r0.q_2
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // The interaction flow comes from node.x, and the collector is built from
                        // node and first.
                        val interactions = node.x.interactions
                        val collector = e9.u_2(node, 6, first)
                        state = 1
                        // Falling through here means collect returned without suspending;
                        // otherwise completion arrives through state 1.
                        if (interactions.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // first.c must be a u.b_2, or the cast throws while state is still 0.
                        val animatable = (first as a2.a0_2).c as u.b_2
                        val spec = second as u.i_2
                        state = 1
                        // This targets 0f using the captured `spec`.
                        if (u.b_2.c(animatable, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // first supplies the interactions, and second is wrapped into the
                        // collector.
                        val interactions = (first as z.j).interactions
                        val collector = s0.b0_2(second, 0)
                        state = 1
                        // Unlike kind 13, this kind checks the value from callSuspending, so a
                        // collect that ends without suspending falls through to Unit.
                        if (callSuspending(this) { interactions.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as PointerInputScope
                        // This builds a GestureCoroutine of kind 1 over second; kinds 23 and 24
                        // make the same call with kinds 3 and 4.
                        val block = GestureCoroutine(second, null, 1)
                        state = 1
                        if (uc.e0_2.l(scope, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // first is the target to update and second the bounds it copies from.
                        val target = first as s0.p1_2
                        val bounds = second as s0.m1_2
                        val a = bounds.a
                        val b = bounds.b
                        val d = bounds.d
                        val c = bounds.c
                        state = 1
                        target.a = a
                        target.b = b
                        // The last two fields are crossed on copy: target.c takes bounds.d and
                        // target.d takes bounds.c.
                        target.c = d
                        target.d = c
                        if (target.b(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val target = first as s0.p1_2
                        val value = second as z.i_2
                        state = 1
                        // Whatever target.a returns, this kind completes with Unit.
                        if (target.a(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // second is passed to s0.b0_2 with 1 here and with 0 in kind 9; otherwise
                        // the two kinds build their collectors the same way.
                        val interactions = (first as z.k_2).interactions
                        val collector = s0.b0_2(second, 1)
                        state = 1
                        // Collecting a shared flow never completes normally.
                        callSuspending(this) { interactions.collect(collector) }
                        // The return value of `collect` is not used. This branch always reports
                        // suspension, and only a later resume reaches state 1.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                // The slider state is read from second before the switch, but only state 0 uses
                // it.
                val sliderState = second as s0.q4_2
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as PointerInputScope
                        val pressBlock = s0.n4_2(sliderState, null)
                        val tapBlock = s0.l4_2(sliderState, 2)
                        state = 1
                        // The press and tap blocks both wrap the same slider state, so both act on
                        // one object.
                        if (x.v1_2.d(scope, pressBlock, tapBlock, this, 3) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val sliderState = first as s0.q4_2
                // dragging is read before the switch so that state 1 can clear it after a resume.
                val dragging = sliderState.j
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // `dragging` stays true for the whole mutate block. It is set back only
                        // after the block returns.
                        dragging.value = true
                        val mutex = sliderState.o
                        val dragScope = sliderState.n
                        val block = second as r0.c_2
                        state = 1
                        // This runs under `UserInput` priority on the slider's own mutex and drag
                        // scope.
                        if (qd.z_2.e(v.t0_2(MutatePriority.UserInput, mutex, block, dragScope, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached either when the mutate call returns directly in state 0 or when state 1
                // resumes without failure.
                dragging.value = false
                return Unit
            }
            16 -> {
                // Read before the switch so that state 1 can reach the continuation after the
                // wait.
                val snackbarData = first as s0.u4_2?
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // With no snackbar data there is nothing to time out, so the block ends at
                        // once and `state` stays 0.
                        if (snackbarData == null) {
                            return Unit
                        }
                        // The duration comes from the visuals in snackbarData.a; an action counts
                        // as present whenever visuals.b is non-null.
                        val visuals = snackbarData.a
                        val duration = visuals.c
                        val hasAction = visuals.b != null
                        // second may be null, and then the platform adjustment is skipped.
                        val accessibilityManager = second as h2.e_2?
                        val durationIndex = u.f_2.c(duration)
                        // `Long.MAX_VALUE` means wait indefinitely. It remains the timeout unless
                        // a branch below replaces it.
                        var timeout = Long.MAX_VALUE
                        // For example, index 1 gives 10000 ms, and index 2 keeps an unlimited
                        // wait.
                        val original: Long = when (durationIndex) {
                            0 -> 4000L
                            1 -> 10000L
                            2 -> Long.MAX_VALUE
                            else -> throw be.r_2()
                        }
                        // With no accessibility manager the mapped duration is used as is, for
                        // example 4000 for index 0.
                        if (accessibilityManager != null) {
                            val platformManager = (accessibilityManager as h2.f_2).a
                            // Only finite durations are adjusted. Below `Int.MAX_VALUE` the
                            // `toInt()` at the platform call loses nothing, e.g. 4000L becomes
                            // 4000.
                            if (original < 2147483647L) {
                                // With an action the flag value is 7 instead of 3, which is 3 with
                                // the 4 bit added.
                                val contentFlags = if (hasAction) 7 else 3
                                // From API 29 the platform supplies the timeout. If it answers
                                // `Int.MAX_VALUE`, the wait stays unlimited.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    val recommended = h2.h1_2.a.a(platformManager, original.toInt(), contentFlags)
                                    if (recommended != Int.MAX_VALUE) {
                                        // For example, if the platform answers 8000 for a 4000
                                        // duration, the timeout becomes 8000.
                                        timeout = recommended.toLong()
                                    }
                                } else if (!hasAction || !platformManager.isTouchExplorationEnabled) {
                                    // Below API 29, a snackbar with an action keeps the unlimited
                                    // wait while touch exploration is on. In every other case it
                                    // uses its own duration.
                                    timeout = original
                                }
                            } else {
                                // With a manager present, index 2 lands here: Long.MAX_VALUE is
                                // not below Int.MAX_VALUE, so the wait stays unlimited.
                                timeout = original
                            }
                        } else {
                            timeout = original
                        }
                        state = 1
                        // State 1, and with it the dismissal below, is reached only after qd.z_2.f
                        // with this timeout returns or resumes this object.
                        if (qd.z_2.f(timeout, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // State 1 is reached only after the null check passed, so `snackbarData` is
                // non-null here.
                val continuation = snackbarData!!.b
                // Resume only if nothing else has already completed this continuation, such as an
                // action press. A second resume would throw.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(SnackbarResult.Dismissed))
                }
                return Unit
            }
            17 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val producer = first as ProducerScope<*>
                        val channelFlow = second as ud.e_2
                        state = 1
                        // Kind 17 ends when channelFlow.d ends for the producer taken from first.
                        if (channelFlow.d(producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val collector = first as FlowCollector<Any?>
                        val operator = second as ud.f_2
                        state = 1
                        // The operator in second is given the collector from first, and kind 18
                        // ends when that call ends.
                        if (operator.h(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val value = first
                        val collector = second as FlowCollector<Any?>
                        state = 1
                        // This emits the invocation argument to the captured collector.
                        if (callSuspending(this) { collector.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val source = first as z.k_2
                        // Kinds 20 and 21 differ only in the interaction type cast from second:
                        // z.g_2 here and z.h_2 in kind 21.
                        val interaction = second as z.g_2
                        state = 1
                        if (source.emit(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val source = first as z.k_2
                        val interaction = second as z.h_2
                        state = 1
                        if (source.emit(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as PointerInputScope
                        val node = second as v.d_2
                        state = 1
                        // The pointer scope and this object are both handed to node.K0; its result
                        // is not kept.
                        if (node.K0(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            23 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as PointerInputScope
                        val block = GestureCoroutine(second, null, 3)
                        state = 1
                        if (uc.e0_2.l(scope, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as PointerInputScope
                        // second is first wrapped in p1.t0_2, and that wrapper becomes the
                        // captured value of a kind-4 GestureCoroutine.
                        val handler = p1.t0_2(second, 18)
                        state = 1
                        if (uc.e0_2.l(scope, GestureCoroutine(handler, null, 4), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            25 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // first must be a Flow and second is wrapped into the collector.
                        // Collecting through callSuspending reports suspension the same way as in
                        // kinds 9 and 13.
                        val flow = first as Flow<Any?>
                        val collector = w0.z1_2(second, 1)
                        state = 1
                        if (callSuspending(this) { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 27 runs in its own function, which follows the same two-state layout.
            27 -> return loadAndBind(result)
            28 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Both casts happen before state changes, so a slot of the wrong type
                        // throws while state is still 0.
                        val target = first as y7.i_2
                        val request = second as i8.i_2
                        state = 1
                        // Unlike the other kinds, this returns the callee's value rather than
                        // `Unit`. State 1 passes the resumed value through unchanged.
                        return y7.i_2.a(target, request, 1, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}

    /**
     * Builds five handlers around one text state, with the start, drag and move handlers sharing a
     * tracker. It then runs the block made from them through qd.z_2.e, with this object as its
     * continuation.
     */
    private fun AccountCoroutine.loadAndBind(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                result.getOrThrow()
                val scope = first as PointerInputScope
                // One tracker is shared by the start, drag and move handlers, so all three see the
                // same state.
                val tracker = b2.d_2()
                val textState = second as x.i0_2
                val startHandler = e0.l_2(textState, 6, tracker)
                val dragHandler = u.g0_2(tracker, 17, textState)
                // The end and cancel handlers come from the same class and differ only in the 0 or
                // 1 passed to it.
                val endHandler = x.d0_2(textState, 0)
                val cancelHandler = x.d0_2(textState, 1)
                val moveHandler = d0.y_2(tracker, 21, textState)
                // The block receives the text state, the pointer scope and all five handlers, with
                // null as its last argument.
                val block = x.c0_2(textState, scope, startHandler, dragHandler, endHandler, cancelHandler, moveHandler, null)
                // state moves to 1 before the call so that a resume returns Unit from the second
                // branch.
                state = 1
                if (qd.z_2.e(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

/** Starts a suspend call with [completion] as its continuation: its result, or COROUTINE_SUSPENDED. */
private fun callSuspending(completion: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion)
