/*
 * Holds suspend routines that coordinate coroutines with Compose and activity state. Each method
 * takes all its collaborators as parameters and shares no state with the others. They use finally
 * blocks to restore flags after success, failure or cancellation, and an AtomicReference to hand
 * over a running session. Some run in endless loops that end only by cancellation or an exception.
 */
package androidx.lifecycle
import d.*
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
import chat.CommandFlowBlock
import app.comments.CommentsViewModel
import chat.MessageComposerViewModel
import chat.PostViewModel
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
import session.SessionManager
import app.settings.FetchVersionInfo


/*
 * Library-internal bodies of BlogRepoHolder (activity PredictiveBackHandler progress, Compose text-input session
 * runner, pointer-input await, ScrollCapture callback, kotlinx SharingStarted launch, Animatable target
 * animation, InfiniteAnimationPolicy frame loop, SeekableTransitionState seek, ContentInViewNode
 * bringIntoView), moved here unchanged from BlogRepoHolder.kt. They re-implement private/internal library
 * code that no public API replaces one-for-one, and no app code calls them. Not part of the build.
 */
class BlogRepoHolder_lib {

    /**
     * Returns at once when handler.a is false. Otherwise collected is passed into the flow handed
     * to onBack, and after onBack returns its element must be true, or the call fails with
     * IllegalStateException.
     */
    suspend fun collectBackProgress(handler: d.m_2, onBack: suspend (Flow<Any?>) -> Unit, callback: a2.f_2) {
        if (!handler.a) return
        val collected = Ref.BooleanRef()
        onBack(td.l_2(td.d_2(callback.c as sd.e_2, true), d.l_2(collected, null, 0)))
        if (!collected.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }

    // Новая сессия отменяет предыдущую и дожидается её завершения.
    suspend fun runSession(
        scope: CoroutineScope,
        sessionInitializer: (CoroutineScope) -> Any?,
        currentSession: AtomicReference<i1.s_2?>,
        session: suspend (Any?) -> Any?,
    ): Any? {
        // The new session takes the scope's Job and whatever sessionInitializer returns for this
        // scope.
        val newSession = i1.s_2(scope.coroutineContext.job, sessionInitializer(scope))
        // getAndSet swaps in the new session atomically, so two concurrent calls each get a
        // different previous value and each older session is cancelled by one caller only.
        val previous = currentSession.getAndSet(newSession)
        if (previous != null) {
            // previous.a is cancelled and then joined, so this call waits for it to finish before
            // session starts.
            previous.a.cancel(null)
            previous.a.join()
        }
        try {
            // session receives newSession.b. Its result is returned, and an exception it throws
            // passes through after the finally block.
            return session(newSession.b)
        } finally {
            // сбрасываем ссылку, только если её не заменила более новая сессия
            while (!currentSession.compareAndSet(newSession, null) && currentSession.get() === newSession) {
            }
        }
    }

    suspend fun awaitPointerInput(pointerScope: h2.v0_2, onEvent: (Any?) -> Any?, first: k0.c_2, second: k0.q_2): Nothing {
        // qd.z_2.e is given a LaunchedBlock built from the pointer scope, the handler and the two
        // values. If that call returns, be.r_2 is thrown, so the method never completes normally,
        // which matches its Nothing type.
        qd.z_2.e(LaunchedBlock(pointerScope, onEvent, first, second, null, 10))
        throw be.r_2()
    }

    suspend fun captureScroll(callback: m2.c_2, session: ScrollCaptureSession, rect: Rect, onReady: Consumer<Rect>) {
        // The rect is passed as its four edges in left, top, right, bottom order, and the result
        // is cast to b3.i_2; any other result type fails with ClassCastException before onReady
        // runs.
        val captured = m2.c_2.a(callback, session, b3.i_2(rect.left, rect.top, rect.right, rect.bottom)) as b3.i_2
        // onReady is called once, after the capture call has returned, with p1.n0.t of the
        // captured value.
        onReady.accept(p1.n0.t(captured))
    }

    // Запуск сбора upstream в зависимости от стратегии старта.
    suspend fun launchSharing(started: td.g0_2, upstream: Flow<Float>, shared: td.j0_2, initialValue: Float?) {
        // The three strategies are told apart by identity: td.d0_2.a collects upstream at once,
        // td.d0_2.b first waits on shared.h(), and any other value is driven by its command flow.
        if (started === td.d0_2.a) {
            // collect returns only when upstream completes, and the method ends with it.
            upstream.collect(shared)
            return
        }
        if (started !== td.d0_2.b) {
            // The strategy's commands are read through a flow built from CommandFlowBlock and
            // shared.h(), which suspends when its buffer is full.
            val commands = td.a0_2.f(
                td.a0_2.f(
                    t0.o_2(
                        ud.j(CommandFlowBlock(started, null, 3), shared.h(), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND),
                        td.f0_2(2, 0, null),
                        1,
                    )
                )
            )
            // Each command is handled by its ordinal: 0 collects upstream into shared, 2 resets
            // shared to initialValue, and any other ordinal does nothing.
            td.a0_2.e(commands) { command: td.c0_2 ->
                val ordinal = command.ordinal
                if (ordinal == 0) {
                    upstream.collect(shared)
                } else if (ordinal == 2) {
                    // An initialValue identical to td.a0_2.a cannot be reset and throws
                    // UnsupportedOperationException.
                    if ((initialValue as Any?) === td.a0_2.a) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    shared.j(null, initialValue)
                }
            }
            return
        }
        // ждём первого подписчика
        td.a0_2.h(shared.h(), td.r_2(2, null))
        // Reached only after td.a0_2.h has returned for shared.h(), so upstream is not collected
        // before that wait ends.
        upstream.collect(shared)
    }

    suspend fun animateToTarget(
        target: Any?,
        animatable: u.b_2,
        animationSpec: State<u.i_2>,
        finishedListener: State<((Any?) -> Unit)?>,
    ) {
        // A target equal to animatable.e.value starts no animation and does not call the finished
        // listener.
        if (target == animatable.e.value) return
        // The spec is read from animationSpec once, when this call starts, so a later change to
        // that State does not affect this animation.
        u.b_2.c(animatable, target, animationSpec.value, null, 12)
        // The listener is read after the animation call returns and is given animatable.d(); a
        // null listener is skipped.
        finishedListener.value?.invoke(animatable.d())
    }

    // Бесконечный цикл кадров; при нулевом масштабе длительности ждём его изменения.
    suspend fun runFrameLoop(scope: CoroutineScope, state: MutableState<Any?>, transition: u.f0_2): Nothing {
        // durationScale starts at 1 and the same Ref is given to every frameBlock, so a value
        // written in one frame is seen by the check below.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        while (true) {
            val frameBlock = d0.f0_2(state, transition, durationScale, scope, 5)
            // A context that holds the h2.x1_2.c element makes every pass throw
            // ClassCastException.
            if (coroutineContext[h2.x1_2.c] != null) {
                throw ClassCastException()
            }
            // w0.d_2.J(coroutineContext) is given a fresh frameBlock once per pass.
            w0.d_2.J(coroutineContext).m(frameBlock)
            // At scale 0 the loop waits in td.a0_2.h before it builds the next frame, so it does
            // not spin.
            if (durationScale.element == 0.0f) {
                td.a0_2.h(w0.d_2.X(s0.h1_2(scope, 4)), u.e0_2(2, null))
            }
        }
    }

    suspend fun seekTransition(scope: CoroutineScope, transitionState: u.u0_2, target: t6.l_2, transition: u.m1_2) {
        // If the state's c value differs from target, the stored animation e, when present, is
        // passed on with k. If it equals target, a new animation is built from the current
        // fraction.
        if (transitionState.c.value != target) {
            val animation = transitionState.e
            if (animation != null) {
                u.l0_2.a(transitionState.k, u.o0(animation, transitionState, target, null))
            }
        } else {
            // The division turns l's value into durationMillis, dropping any remainder:
            // 300,000,000 gives 300.
            val durationMillis = (transition.l.value as Number).toLong() / 1000000
            val fraction = transitionState.h.k()
            // The spec's duration is h.k() times durationMillis, truncated: a fraction of 0.25
            // with 300 gives 75.
            val spec = u.c_2.p((transitionState.h.k() * durationMillis).toInt(), 0, null, 6)
            // Animates from fraction down to 0 with that spec, passing the step block c0.e_2 built
            // from the scope, the state and the target.
            u.c_2.d(fraction, 0.0f, spec, c0.e_2(scope, transitionState, target, 10), 4)
        }
    }

    suspend fun bringIntoView(scope: CoroutineScope, node: x.i_2, scrollState: x.x1_2, request: x.d_2) {
        // pending is read from node.B before any flag is set, so the finally block settles the
        // same object even if B changes in the meantime.
        val pending = node.B
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            // G stays true while the launched block runs, and finally clears it after success,
            // failure and cancellation alike.
            node.G = true
            // The LaunchedBlock holds scrollState, node, request and the caller's job, and is
            // handed to node.y.e with the Default priority.
            node.y.e(v.r0_2.Default, LaunchedBlock(scrollState, node, request, job, null, 14))
            // pending.e() runs only after node.y.e has returned.
            pending.e()
        } catch (e: CancellationException) {
            // Only a CancellationException is kept. Any other exception reaches finally with
            // cancellation still null, so pending.b receives null.
            cancellation = e
            throw e
        } finally {
            node.G = false
            // pending.b is called on every exit, with the cancellation when there was one, and E
            // is cleared after it.
            pending.b(cancellation)
            node.E = false
        }
    }

}
