/*
 * Holds eleven suspend bodies behind one class and picks one by kind: running a block through a
 * lifecycle observer, text input and cursor handling, press and drag gestures, seeking a
 * transition, collecting back-gesture progress, running a recomposer, and passing an image request
 * through an interceptor chain. Each body casts the five slots to the types it needs, so whoever
 * fills them must follow that body's order. The only constructor sets kind 15, and detectPress
 * uses it to pass its values on to awaitGestures inside a coroutineScope. Bodies return Unit,
 * except the session body, which never returns normally, and the image body, which returns the
 * chain's result.
 */
package androidx.lifecycle
import ui.*
import app.core.*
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
import chat.ProgressCollector
import chat.SendMessageJob

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.Resp
import com.brirevo.app.data.api.UploadCircleResult
import com.brirevo.app.data.api.UploadVoiceResult
import com.brirevo.app.data.api.userMessage
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.upload.MediaUploadRepository

import common.ReloadCallback

import app.di.AppContainer

import app.deeplink.buildBodyWithImages as withMentions

import groups.GroupPostPublished
import groups.GroupPostQueued
import groups.GroupPostResult
import app.group.ui.CreatePostViewModel as GroupPostViewModel
import app.group.ui.GroupFormViewModel as GroupSettingsViewModel
import app.group.ui.SendOfflineItemAction as SendGroupPostJob

import app.ui2.q1_2

import media.CopyUriToFile

import publish.PostPublishResult
import publish.PostPublished
import publish.PostQueued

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
import ui.UploadStates

import app.core.v1_2
import app.core.x1_2

/*
 * Library-internal bodies of the merged lambda class m0_2 (lifecycle repeatOnLifecycle, text-field input
 * session, press/drag gestures, SeekableTransitionState, back-progress collection, Recomposer.runRecomposeAndApplyChanges,
 * coil interceptor chain), moved here unchanged from m0_2.kt. They re-implement private/internal library code
 * that no public API replaces one-for-one, and no app code constructs these kinds. Not part of the build.
 */
class m0_2_lib : suspend (Any?) -> Any? {

    /**
     * Any kind without its own branch in invoke goes to proceedImageRequest instead of throwing.
     */
    val kind: Int

    /**
     * The kind-15 constructor leaves this null; the other bodies read it as their first captured
     * value.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * Builds the kind-15 body used by detectPress; first stays null.
     */
    constructor(pointerScope: a2.p0, onPress: Function3<*, *, *, *>, onTap: Function1<*, *>, pressScope: x.s0_2) {
        // Argument order and slot order are offset by one: the pointer scope goes into second,
        // which is where awaitGestures reads it.
        kind = 15
        second = pointerScope
        third = onPress
        fourth = onTap
        fifth = pressScope
    }

    /**
     * The argument is cast to a different type for each kind; kinds 0, 6, 7, 11 and the default
     * branch ignore it.
     */
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> repeatWhileResumed()
        6 -> collectTextInput()
        7 -> bringCursorIntoView()
        8 -> detectPress(argument as a2.p0)
        10 -> runInputSession(argument as CoroutineScope)
        11 -> seekTransition()
        12 -> collectBackProgress(argument as td.g_2)
        13 -> runRecomposer(argument as CoroutineScope)
        14 -> dragScroll(argument as x.i1_2)
        15 -> awaitGestures(argument as CoroutineScope)
        else -> proceedImageRequest()
    }

    private suspend fun repeatWhileResumed(): Any? {
        // This body reads only third, fourth and fifth; first and second are not used.
        val lifecycle = third as u0_2
        // An already-destroyed lifecycle would never deliver events, so return without waiting.
        if (lifecycle.i() == o_2.DESTROYED) {
            return Unit
        }
        // Ref holders let the observer lambda and the finally block share the launched job and the
        // observer across the suspension.
        val launchedJob = Ref.ObjectRef<Any?>()
        val observer = Ref.ObjectRef<Any?>()
        // The finally runs on resumption and on cancellation alike, cancelling any job the
        // observer launched and unregistering it, so neither outlives this call.
        try {
            val scope = fourth as CoroutineScope
            val block = fifth as e3.e_2
            // The continuation is handed to the observer together with ON_RESUME, ON_PAUSE, the
            // scope and the block, so this call returns only once that continuation is resumed or
            // the coroutine is cancelled.
            suspendCancellableCoroutine<Unit> { continuation ->
                val mutex = yd.d_2()
                val eventObserver = l0_2(n_2.ON_RESUME, launchedJob, scope, n_2.ON_PAUSE, continuation, mutex, block)
                // Stored before registering so the finally block can remove it even if resumption
                // or cancellation comes right away.
                observer.element = eventObserver
                lifecycle.a(eventObserver)
            }
        } finally {
            (launchedJob.element as Job?)?.cancel(null)
            (observer.element as r_2?)?.let { lifecycle.l(it) }
        }
        return Unit
    }

    private suspend fun collectTextInput(): Any? {
        val state = first as i0.x0_2
        try {
            // The finally makes i0.t0_2.j run on the state whether the flow ends, throws or is
            // cancelled.
            val flow = w0.d_2.X(b0.n_2(second as w0.s0_2<*>, 4))
            flow.b(i0.t_2(state, third as v2.a0_2, fourth as m0.g0_2, fifth as v2.l_2, 0))
        } finally {
            i0.t0_2.j(state)
        }
        return Unit
    }

    private suspend fun bringCursorIntoView(): Any? {
        val requester = first as f0.c_2
        val value = second as v2.z_2
        val delegate = (third as i0.x0_2).a
        val layout = (fourth as i0.x1_2).a
        val offsetMapping = fifth as v2.s_2
        // The mapped offset is compared below with the layout's own text length, so it must be in
        // that text's coordinates.
        val offset = offsetMapping.l(p2.h0_2.d(value.b))
        // Offset inside the text uses that character's box. At the end of non-empty text the
        // previous character is used, e.g. offset 5 in a 5-character text uses index 4. For empty
        // text a 1-wide box at the origin is built, its height taken from the low 32 bits of the
        // packed value.
        val rect: o1.d_2 = if (offset < layout.a.a.c.length) {
            layout.b(offset)
        } else if (offset != 0) {
            layout.b(offset - 1)
        } else {
            val height = (i0.j1_2.b(delegate.b, delegate.g, delegate.h) and 0xffffffffL).toInt().toFloat()
            o1.d_2(0.0f, 0.0f, 1.0f, height)
        }
        requester.a(rect)
        return Unit
    }

    private suspend fun detectPress(pointerScope: a2.p0): Any? {
        val onPress = q1_2(second as vd.e_2, third as w0.s0_2, fourth as z.k_2, null)
        val onTap = h2.r0_2(fifth as w0.s0_2, 4)
        v1_2.a
        // The same pointer scope goes to the press scope and to the kind-15 body.
        val pressScope = x.s0_2(pointerScope)
        // coroutineScope does not return until every child launched by the kind-15 body has
        // finished.
        coroutineScope(m0_2_lib(pointerScope, onPress, onTap, pressScope))
        return Unit
    }

    /**
     * Returns Nothing: input.a is expected never to return normally. holder.c points at the
     * session only while it runs and is cleared in the finally.
     */
    private suspend fun runInputSession(scope: CoroutineScope): Nothing {
        // second is the input, third an optional callback, fourth the holder and fifth the session
        // options; first is not read.
        val holder = fourth as k0.c_2
        val input = second as h2.v0_2
        val view: View = input.c
        val connection = k0.p_2(view)
        val session = k0.u_2(input.c, k0.b_2(fifth as k0.q_2), connection)
        if (j0.b_2.a) {
            // The launched job is a child of scope, so it is cancelled along with that scope.
            scope.launch(block = j0_2(holder, connection, null, 24))
        }
        (third as ((k0.u_2) -> Unit)?)?.invoke(session)
        // Set after the optional callback has seen the session.
        holder.c = session
        try {
            input.a(session)
        } finally {
            holder.c = null
        }
    }

    private suspend fun seekTransition(): Any? {
        // Slots: third is the state, fourth the target and fifth the transition; first and second
        // are not read.
        val transition = fifth as m1_2
        val state = third as u.u0_2
        val target = fourth as Any
        val current = state.b.value
        // Only a target that differs from state.b restarts the transition from current and stores
        // the target; an unchanged target skips straight to the pending check.
        if (target != current) {
            u.u0_2.A(state)
            state.J(0.0f)
            transition.q(target)
            transition.o(0L)
            state.v(current)
            state.b.value = target
        }
        val mutex = state.j
        mutex.c()
        // state.d is read while holding state.j; the finally releases it even if the read throws.
        val pending = try {
            state.d
        } finally {
            mutex.d(null)
        }
        // The comparison is with the pending value, not with current, so this branch can run even
        // when state.b already equals target.
        if (target != pending) {
            // Long.MIN_VALUE in state.l is the sentinel for the branch that goes through the
            // coroutine context instead of state.F().
            if (state.l == Long.MIN_VALUE) {
                w0.d_2.J(coroutineContext).m(state.o)
            } else {
                state.F()
            }
            u.u0_2.E(state)
        }
        val currentState = state.c
        val fraction = state.h
        // Already at the target: nothing left to animate.
        if (currentState.value == target) {
            return Unit
        }
        // With the fraction at 1 or more, no animation record is built or changed.
        if (fraction.k() < 1.0f) {
            var animation = state.n
            // A record is rebuilt when none exists or when its b is non-null; an existing record
            // with null b is kept as it is.
            if (animation == null || animation.b != null) {
                val spec: t1_2? = if (animation != null) animation.b else null
                // The default velocity stays when there is no spec and either no record or a
                // record whose a is 0.
                var velocity = u.u0_2.r
                if (spec != null) {
                    // animation!! holds here because spec is non-null only when animation is.
                    velocity = spec.e(animation!!.a, animation.e, u.u0_2.s, animation.f ?: velocity) as u.k_2
                } else if (animation != null && animation.a != 0L) {
                    val g = animation.g
                    // A stored duration of Long.MIN_VALUE falls back to state.f; dividing by 1e9
                    // gives seconds, e.g. 500_000_000 gives 0.5 s and a velocity of 2.0.
                    val seconds = (if (g == Long.MIN_VALUE) state.f else g) / 1E09F
                    // A non-positive duration keeps the default velocity, which avoids dividing by
                    // zero.
                    if (!(seconds <= 0.0f)) {
                        velocity = u.k_2(1.0f / seconds)
                    }
                }
                if (animation == null) {
                    animation = u.m0_2()
                }
                val values = animation.e
                // Clearing b marks the record as built, so a later call keeps it unless b is set
                // again.
                animation.b = null
                animation.c = false
                animation.d = fraction.k()
                values.e(0, fraction.k())
                val duration = state.f
                animation.g = duration
                animation.a = 0L
                animation.f = velocity
                // Remaining time scales with the unfinished part, e.g. fraction 0.25 of 400 gives
                // round(0.75 * 400) = 300.
                animation.h = ((1.0 - fraction.k()) * duration).roundToLong()
                state.n = animation
            }
        }
        u.u0_2.C(state)
        state.v(target)
        u.u0_2.D(state)
        state.J(0.0f)
        return Unit
    }

    private suspend fun collectBackProgress(backEvents: td.g_2): Any? {
        val progress = third as w0.v0_2
        val inProgress = fifth as w0.s0_2<Boolean>
        val navigatorState = second as u6.i_2
        val entries = fourth as w0.s0_2<*>
        progress.l(0.0f)
        // Needs at least two entries: last() throws on an empty list and index size - 2 is -1 for
        // a single entry.
        val top = (entries.value as List<*>).last() as t6.l_2
        // Both the top entry and the entry below it are passed to navigatorState.g before any back
        // event is collected.
        navigatorState.g(top)
        navigatorState.g((entries.value as List<*>)[(entries.value as List<*>).size - 2] as t6.l_2)
        try {
            // The top entry is passed to navigatorState.e with false only when collection ends
            // normally.
            backEvents.b(ProgressCollector(inProgress, 11, progress))
            inProgress.value = false
            navigatorState.e(top, false)
        } catch (e: CancellationException) {
            // The cancellation is not rethrown, so the body returns Unit and leaves the entries as
            // they were.
            inProgress.value = false
        }
        return Unit
    }

    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val recomposer = third as w0.k1_2
        // This job is stored as the running job and compared by identity in the finally.
        val callingJob = scope.coroutineContext.job
        // All three checks and the job assignment happen under one lock: a stored close cause is
        // rethrown, a shut-down state is rejected, and a second concurrent run fails with "already
        // running".
        synchronized(recomposer.b) {
            val closeCause = recomposer.d
            if (closeCause != null) {
                throw closeCause
            }
            // Any state ordered at or before ShuttingDown is treated as shut down.
            if ((recomposer.r.value as w0.h1_2) <= w0.h1_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.c != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.c = callingJob
            recomposer.t()
        }
        val applyObserver = a0.l_2(recomposer, 25)
        g1.n_2.a
        g1.n_2.f(g1.l_2.m)
        // The + builds a new collection with applyObserver added, and the shared field is replaced
        // while g1.n_2.b is held.
        synchronized(g1.n_2.b) {
            g1.n_2.g = (g1.n_2.g as Collection<Any?>) + applyObserver
        }
        val observerHandle = ae.a_2(applyObserver, 6)
        w0.k1_2.v
        val info = recomposer.u
        var current: Any?
        var updated: c1.b_2
        // add this recomposer to the shared running set
        do {
            // The loop rereads running.value and rebuilds for as long as running.j returns false;
            // if info is already linked, updated stays equal to current and the loop ends at once.
            val running = w0.k1_2.v
            current = running.value as z0.e_2?
            updated = current as c1.b_2
            val empty = d1.b_2.a
            val links = updated.m
            if (!links.containsKey(info)) {
                // On an empty set the new entry is both head and tail; otherwise it is linked
                // after the current tail, whose entry is rewritten to point forward to it.
                if (updated.isEmpty()) {
                    val added = links.b(info, c1.a_2(empty, empty))
                    updated = c1.b_2(info, info, added)
                } else {
                    val last = updated.l
                    val lastLinks = links.get(last)!! as c1.a_2
                    val added = links.b(last, c1.a_2(lastLinks.a, info)).b(info, c1.a_2(last, empty))
                    updated = c1.b_2(updated.c, info, added)
                }
            }
            if (current === updated) {
                break
            }
            if (current == null) {
                current = ud.c_2.b
            }
        } while (!running.j(current, updated))
        try {
            // The composer list is read under the lock, and q() is called on each composer outside
            // it.
            val composers = synchronized(recomposer.b) {
                recomposer.w()
            }
            for (i in 0 until composers.size) {
                (composers[i] as w0.s_2).q()
            }
            // This suspends until every child of the new scope finishes, so the cleanup in finally
            // waits for the block built from fourth and fifth.
            coroutineScope(r0.c_2(fourth as w0.j1_2, fifth as w0.o0, null, 8))
        } finally {
            // Cleanup runs on normal end, failure and cancellation alike: the observer handle
            // first, then the running job under the lock, then recomposer.u is passed to w0.n0.b.
            observerHandle.g()
            synchronized(recomposer.b) {
                // Clear the running job only if it is still the one this call installed, so
                // another job recorded here is never wiped.
                if (recomposer.c === callingJob) {
                    recomposer.c = null
                }
                recomposer.t()
            }
            w0.k1_2.v
            w0.n0.b(recomposer.u)
        }
        return Unit
    }

    /**
     * Sets scrollLogic.e from the node and direction, then gives scrollLogic.a two handlers: a
     * drag handler built with the job from fifth and the drag scope, and a scroll handler. The
     * body returns once that call does.
     */
    private suspend fun dragScroll(dragScope: x.i1_2): Any? {
        val direction = fourth as x.d_2
        val node = third as x.i_2
        val scrollLogic = second as x1_2
        scrollLogic.e = x.i_2.G0(node, direction)
        val onDrag = a0.o0(node, fifth as Job, dragScope, 18)
        val onScroll = b0.o_2(node, scrollLogic, direction, 7)
        scrollLogic.a(onDrag, onScroll)
        return Unit
    }

    /**
     * Reads the four values that the kind-15 constructor stored. The gesture block takes the scope
     * of detectPress's coroutineScope, so anything it launches counts toward that wait.
     */
    private suspend fun awaitGestures(scope: CoroutineScope): Any? {
        val pointerScope = second as a2.p0
        val gestures = x.q1_2(scope, third as Function3<*, *, *, *>, fourth as Function1<*, *>, fifth as x.s0_2, null)
        uc.e0_2.l(pointerScope, gestures)
        return Unit
    }

    /**
     * Unlike the other bodies, this returns the chain's result to the caller instead of Unit.
     */
    private suspend fun proceedImageRequest(): Any? {
        val request = first as i8.i_2
        // The interceptor list comes from the i field of second, while third and fourth are passed
        // to the chain unchanged.
        val interceptors = (second as y7.i_2).i
        val chain = d8.j(
            request,
            interceptors,
            0,
            request,
            third as j8.g_2,
            fourth as y7.c_2,
            (fifth as Bitmap?) != null
        )
        // The chain starts at index 0 with the request as both the initial and the current
        // request; the last flag is true only when a bitmap was passed.
        return chain.b(request)
    }
}
