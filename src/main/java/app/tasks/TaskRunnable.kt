/*
 * Runs one of 25 small callbacks on a stored target and argument, picked by an integer kind, so a
 * single Runnable type can carry work for many places. Each branch casts target and argument to
 * the types that kind expects, so a mismatched pair fails with a ClassCastException when run()
 * executes. Several branches only notify listeners or complete futures; the branches for kinds 1,
 * 5, 17, 18 and 19 also update shared state on the target. No state is kept between runs beyond
 * the three constructor values.
 */
package app.tasks
import d6.*
import d5.*
import v7.*
import j5.*
import xa.*
import l7.*
import s4.*
import k7.*
import g5.*
import hc.*
import oc.*
import t7.*
import w4.*
import x7.*
import q7.*
import wb.*
import p4.*

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.Surface
import android.view.ViewGroup

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.brirevo.app.MainActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import d5.LoadGroupContinuation

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import p4.SlotTable

import app.support.ValueHolder
import w4.ConvoViewModel
import w4.ItemCollectorGroup

// Runs one of several small tasks, chosen by kind, on the given target and argument.
class TaskRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Every case wraps its body in run so that it can declare its own locals; the else branch
        // handles any kind above 24 as well as negative kinds.
        when (kind) {
            0 -> run { val this_ = target as MainActivity
                val convo = argument as BlogRepoHolder
                val code = EmailLambda.code
                // The queued task is built from the argument and the activity itself, so it can
                // reach back into the activity when it runs later.
                this_.taskQueue.enqueue(ActivityTask(convo, this_))
            }
            1 -> run { val this_ = target as LoadGroupContinuation
                val acceptTask = argument as j5.PositionMap
                // The argument becomes the position map only when no metadata headers are present;
                // otherwise a fixed map built with the sentinel value is used. The duration on the
                // next line is still read from the argument in both cases.
                this_.positionMap = if (this_.metadataHeaders == null) acceptTask else j5.FixedPositionMap(-9223372036854775807L)
                this_.durationUs = acceptTask.durationUs()
                // Live requires both that the length is not known and that the argument reports
                // the same sentinel duration used above; dataType then follows from live as 7 or
                // 1.
                this_.live = !this_.lengthKnown && acceptTask.durationUs() == -9223372036854775807L
                this_.dataType = if (this_.live) 7 else 1
                // Once prepared, listeners get the refreshed info right away; before that, this
                // only gives preparation a chance to finish.
                if (this_.prepared) { this_.listener.onInfoRefreshed(this_.durationUs, acceptTask.isSeekable(), this_.live) } else { this_.maybeFinishPrepare() } }
            2 -> run { val container = target as ViewGroup
                container.endViewTransition(null)
                throw NullPointerException() }
            3 -> run { val this_ = target as t7.ListenerHolder
                val table = argument as SlotTable
                val apiLevel = s4.Platform.apiLevel
                val convo = (this_.target as w4.PlayerCallbacks).player
                convo.slotTable = table
                // The table is stored on the player before event 25 is sent, so anything handling
                // that event sees the new table.
                convo.listeners.sendEvent(25, w4.SlotTableEvent(table)) }
            4 -> run { val this_ = target as t7.ListenerHolder
                val cacheKey = argument as w4.Counters
                synchronized(cacheKey) {}
                val convo = (this_.target as w4.PlayerCallbacks).player
                val apiLevel = s4.Platform.apiLevel
                val analytics = convo.analytics
                val eventTime = analytics.createEventTime(analytics.periodTracker.readingPeriod as d5.PeriodId)
                // The event time is built from the period currently being read, and it is passed
                // both to sendEvent and to the callback with id 1020.
                analytics.sendEvent(eventTime, 1020, ae.IndexedCallback(eventTime, cacheKey, 23)) }
            5 -> run { val this_ = target as i5.SurfaceOwner
                val surfaceTexture = argument as SurfaceTexture
                val oldTexture = this_.surfaceTexture
                val oldSurface = this_.surface
                // The new Surface wraps the texture, and both fields are replaced before listeners
                // are told.
                val surface = Surface(surfaceTexture)
                this_.surfaceTexture = surfaceTexture
                this_.surface = surface
                for (listener in this_.listeners as CopyOnWriteArrayList<w4.PlayerCallbacks>) {
                    val convo = listener.player
                    convo.setOutputSurface(surface)
                }
                // The old texture and surface are released only after every listener has been
                // switched to the new surface, so this step never leaves a listener pointing at a
                // released one. On the first call both old values are null and nothing is
                // released.
                oldTexture?.release()
                oldSurface?.release() }
            6 -> run { k1.LongArrayHelper.process(target as k1.LongArrayOwner, argument as LongSparseArray<*>) }
            7 -> run { (target as d6.TypefaceTarget).applyTypeface(argument as Typeface) }
            8 -> run { val this_ = target as l7.WorkProcessor
                val queryState = argument as t7.WorkKey
                // Listeners are walked while holding the processor lock, so the list cannot change
                // during the loop, and each one is told the key finished with false.
                synchronized(this_.lock) { (this_.listeners as ArrayList<l7.CompletionListener>).forEach {
                    it.onCompleted(queryState, false)
                } } }
            9 -> run { val this_ = target as l7.WorkRunner
                val subscription = argument as db.ObservableFuture
                // This only propagates cancellation: if the result future is already cancelled,
                // the argument future is cancelled too. Otherwise it is left alone.
                if (this_.resultFuture.value is v7.CancelledMarker) {
                    subscription.cancel(true)
                } }
            10 -> run { val this_ = target as m7.WorkLauncher
                val subscription = argument as l7.StartToken
                this_.processor.stopWork(subscription, 3) }
            11 -> run { (target as oc.IntentHandler).handle(argument as Intent) }
            12 -> run { val this_ = target as oc.TaskBody
                val source = argument as xa.CompletionSource
                try {
                    // Whatever execute() throws is reported through the task's sink, so the source
                    // gets either a result or an error from this step, never both.
                    source.setResult(this_.execute())
                } catch (e: Exception) {
                    source.task.reportSinkError(e)
                } }
            13 -> run { val this_ = target as List<*>
                val eventBus = argument as app.constraints.StateTracker
                (this_ as Iterable<q7.StateListener>).forEach {
                    // currentState is read again for each listener, so a change that happens
                    // during the loop can reach later listeners.
                    it.onStateChanged(eventBus.currentState)
                } }
            14 -> run { val this_ = target as s4.ValueSource
                val view = argument as g5.ValueConsumer
                view.accept(this_.read()) }
            15 -> run { s6.BitmapTarget.onBitmapReady(target as s6.BitmapTarget, argument as Bitmap) }
            16 -> run { val work = target as u7.ForegroundUpdater
                val future = argument as v7.ResultFuture
                // Foreground info is requested only while the work's future is not cancelled;
                // otherwise the target future is cancelled so that no caller waits on it.
                if (work.future.value !is v7.CancelledMarker) {
                    val info = work.worker.getForegroundInfoAsync()
                    future.setFuture(info)
                } else {
                    future.cancel(true) } }
            17 -> run { val fragment = target as w4.PlayerImpl
                val result = argument as p6.StateUpdate
                // Pending acknowledgements are counted down by the update's ackCount. For example,
                // 3 pending minus 2 acked leaves 1, and nothing is applied; a later update that
                // acks 1 brings it to 0 and applies that update.
                fragment.pendingAcks -= result.ackCount
                val prevTrackState = fragment.pendingAcks
                if (result.hasDiscontinuity) {
                    // The discontinuity reason is latched and kept across updates until the count
                    // reaches zero.
                    fragment.pendingDiscontinuityReason = result.discontinuityReason
                    fragment.pendingDiscontinuity = true
                }
                if (prevTrackState == 0) {
                    val newTrackState = (result.info as ConvoViewModel).collector
                    // Masking is reset only when the collector goes from non-empty to empty.
                    if (!fragment.state.collector.isEmpty() && newTrackState.isEmpty()) {
                        fragment.maskingIndex = -1
                        fragment.maskingPositionMs = 0L
                    }
                    if (!newTrackState.isEmpty()) {
                        val trackLevels = (newTrackState as ItemCollectorGroup).children.toList()
                        // The new collector must have exactly as many children as there are
                        // entries, because child i is assigned to entry i.
                        s4.Checks.checkState(trackLevels.size == fragment.entries.size)
                        for (i in trackLevels.indices) {
                            val entry = fragment.entries[i] as w4.CollectorEntry
                            entry.collector = trackLevels[i]
                        }
                    }

                    var seekToTimeUs = -9223372036854775807L
                    var hasTrackInfo = false

                    if (fragment.pendingDiscontinuity) {
                        // A seek position is reported only if the period or the requested position
                        // differs from the current state.
                        hasTrackInfo = !((result.info as ConvoViewModel).periodId.equals(fragment.state.periodId) && (result.info as ConvoViewModel).requestedPositionUs == fragment.state.positionUs)
                        if (hasTrackInfo) {
                            if (!newTrackState.isEmpty() && !(result.info as ConvoViewModel).periodId.isAd()) {
                                val requestedUs = (result.info as ConvoViewModel).requestedPositionUs
                                newTrackState.fillPeriod((result.info as ConvoViewModel).periodId.uid, fragment.period)
                                // For a non-ad period the requested position is shifted by the
                                // period offset; for example, 5_000_000 plus an offset of
                                // 1_000_000 gives 6_000_000. Otherwise the raw requested position
                                // is used.
                                seekToTimeUs = requestedUs + fragment.period.offsetUs
                            } else {
                                seekToTimeUs = (result.info as ConvoViewModel).requestedPositionUs
                            }
                        }
                    }
                    // The flag is cleared before updateState, so a nested update starts with no
                    // pending discontinuity.
                    fragment.pendingDiscontinuity = false
                    fragment.updateState(result.info as ConvoViewModel, 1, hasTrackInfo, fragment.pendingDiscontinuityReason, seekToTimeUs, -1, false)
                } }
            18 -> run { val this_ = target as wb.LazyProvider
                val provider = argument as hc.ValueProvider
                // A second call finds the provider already set and throws before it changes
                // anything.
                if (this_.provider !== wb.LazyProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is swapped out and the provider is installed in one locked
                // step, and the handler is called outside the lock.
                val handler = synchronized(this_) {
                    val pending = this_.pending
                    this_.pending = null
                    this_.provider = provider
                    pending
                }
                handler!!.handle(provider)
            }
            19 -> run { val this_ = target as wb.DeferredSet
                val provider = argument as hc.ValueProvider
                synchronized(this_) {
                    // Until values exist, providers are queued; after that, each one is resolved
                    // at once with get() while holding the lock.
                    if (this_.values == null) {
                        this_.pendingProviders.add(provider)
                    } else {
                        this_.values.add(provider.get())
                    }
                } }
            20 -> run { val this_ = target as ConstraintTrackingWorker
                val result = argument as db.ObservableFuture
                // Both branches complete n while holding l, so the check on m and the completion
                // happen together.
                synchronized (this_.l) { if (this_.m) {
                        val future = this_.n
                        val tag = x7.WorkLog.tag
                        future.set(k7.RetryOutcome())
                    } else {
                        this_.n.setFuture(result) } } }
            21 -> run { val this_ = target as xb.ThreadSettings
                val task = argument as Runnable
                // The priority and the optional StrictMode policy apply to the current thread, and
                // they remain in effect after the task returns.
                Process.setThreadPriority(this_.priority)
                this_.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                task.run() }
            22 -> run { val this_ = target as Callable<*>
                val holder = argument as ValueHolder
                try {
                    val value = this_.call()
                    val this__ = holder.target as xb.TaskFuture
                    // a null result is stored as a marker value
                    val stored = value ?: g3.FutureBase.NULL_VALUE
                    // The compare-and-set succeeds only while the future is still unset, so
                    // completion runs at most once even if the future was already completed or
                    // cancelled.
                    if (g3.FutureBase.helper.compareAndSetValue(this__, null, stored)) {
                        g3.FutureBase.complete(this__)
                    }
                } catch (e: Exception) {
                    // Exceptions from call() go to the holder instead of propagating out of run().
                    holder.failWith(e)
                } }
            23 -> run { val this_ = target as t7.HandlerPair
                val track = argument as w4.Counters
                synchronized(track) {}
                val convo = this_.listener as w4.PlayerCallbacks
                val apiLevel = s4.Platform.apiLevel
                val analytics = convo.player.analytics
                // This works like kind 4 but sends event 1013 with a fixed callback id of 19 and
                // does not pass the counters on.
                analytics.sendEvent(analytics.createEventTime(analytics.periodTracker.readingPeriod as d5.PeriodId), 1013, w4.IndexedEvent(19)) }
            24 -> run { val onLayoutChangeListener = target as ValueHolder
                val player = argument as y4.RendererState
                // If the dispatcher has no handler, the safe call drops the event without posting
                // it.
                val mediaFileUploader = (onLayoutChangeListener.target as y4.RendererImpl).eventDispatcher
                (mediaFileUploader.handler as Handler?)?.post(y4.DispatchRunnable(2, player, mediaFileUploader)) }
            else -> run { val this_: JobService = target as JobInfoSchedulerService
                val job = argument as JobParameters
                val serviceFlag = JobInfoSchedulerService.c
                // Passing false to jobFinished reports the job as done without asking for it to be
                // rescheduled.
                this_.jobFinished(job, false) }
        }
    }
}
