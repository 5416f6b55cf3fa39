/*
 * Packs sixteen suspendable routines into one continuation class, with the fixed kind field
 * choosing which one runs. Callers pass a receiver and a continuation to invoke. Invoke calls
 * create to build a fresh instance carrying the same captured value and extra, then runs
 * invokeSuspend from label zero. Each branch makes one suspending call: most go through
 * callSuspending, and the rest invoke a block directly with this object as continuation. Label is
 * set before that call, so when the callee resumes this continuation, invokeSuspend reenters the
 * same branch, rethrows any failure and finishes the remaining steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine
import node.*
import runtime.*
import handles.*
import navigation.*
import interaction.*
import gestures.*
import mutation.*
import geometry.*
import transition.*
import input.*
import sync.*
import observer.*
import animation.*
import pointer.*

import animation.ScopedAction
import animation.SeekableObserverHolder
import animation.SeekableState
import animation.TransitionCallbacks
import animation.TransitionModel
import collectors.StateCollector
import effects.InteractionCollector
import geometry.PackedOffset
import gestures.GestureBlock
import gestures.GestureNode
import gestures.GestureReceiver
import gestures.GestureState
import gestures.NodeScope
import gestures.ScrollTarget
import gestures.TapScope
import handles.CompletionHandle
import input.InteractionConsumer
import input.ScrollReceiver
import interaction.InteractionEmitter
import interaction.InteractionEvent
import interaction.InteractionFeed
import interaction.TrackedInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import mutation.PriorityLevel
import mutation.PriorityMutateLambda
import navigation.NavEntry
import node.NodeInvalidation
import observer.StateObserver
import pointer.PointerInput
import produce.CollectingLambda
import runtime.EffectContext
import runtime.MutableValueState
import runtime.ProducedValueScope
import runtime.ProgressState
import runtime.SnapshotObserving
import runtime.SuspendingEffect
import runtime.ValueSetter
import snapshot.StateReader
import sync.SuspendLock
import transition.StateTarget

/**
 * 多个挂起 lambda 合并成的一个类；[kind] 选择执行哪一段。
 */
class MergedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point. It is zero before the first run and one once the suspending call has been
     * started (two on kind 9's withContext path). Any other nonzero value on reentry makes
     * invokeSuspend throw IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Selects the branch in both create and invokeSuspend. Create copies it into each new instance
     * for kinds 0 to 14; any other kind is rebuilt as kind 15.
     */
    @JvmField val kind: Int
    /**
     * First captured object. For kinds 1, 2, 3, 6, 8, 9, 10, 12, 13 and 14, create overwrites it
     * with the receiver passed to invoke. Kind 4 uses it to hold the lock across its suspension.
     */
    @JvmField var receiver: Any? = null
    /**
     * Second captured object. Kind 4 overwrites it with the target so the target survives the
     * suspension.
     */
    @JvmField var value: Any? = null
    /**
     * Third captured object, set once in a constructor; kind 4 reads its target from here on the
     * first run.
     */
    @JvmField val extra: Any?

    constructor(
        onPress: Function3<Any?, Any?, Any?, Any?>,
        tapScope: TapScope,
        pointer: PointerInput,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        // The tap handler is kept in receiver, so create copies it forward instead of taking the
        // receiver passed to invoke.
        kind = 15
        receiver = onPress as SuspendLambda
        value = tapScope
        extra = pointer
    }

    /**
     * Builds a kind 4 instance; receiver and value stay null until the first run stores the lock
     * and target in them.
     */
    constructor(target: StateTarget, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 4
        extra = target
    }

    /**
     * Form for branches that capture three objects, such as kinds 0, 5, 7 and 11, whose receiver
     * is kept by create rather than replaced.
     */
    constructor(
        receiver: Any?,
        value: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.receiver = receiver
        this.value = value
        this.extra = extra
    }

    /**
     * Form for branches whose receiver comes from invoke; create fills receiver after building the
     * copy. Kind 11 also uses it, with a null completion, to build its inner kind 10 routine.
     */
    constructor(
        value: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    /**
     * Builds kind 14. The block must be a SuspendLambda, because create and invokeSuspend both
     * cast extra back to one.
     */
    constructor(
        node: GestureNode,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        kind = 14
        value = node
        extra = block as SuspendLambda
    }

    /**
     * Returns a new instance for one run, so each invocation starts at label zero with its own
     * resume state. Branches that take their receiver from invoke copy newReceiver in; the others
     * ignore it.
     */
    override fun create(newReceiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> MergedSuspendLambda(
                receiver as EffectAnimation, value as EffectNode, extra as TrackedInteraction, completion, 0,
            )
            1 -> {
                val created = MergedSuspendLambda(value as InteractionFeed, extra as InteractionTracker, completion, 1)
                created.receiver = newReceiver
                created
            }
            2 -> {
                val created = MergedSuspendLambda(value as InteractionFeed, extra as InteractionConsumer, completion, 2)
                created.receiver = newReceiver
                created
            }
            3 -> {
                val created = MergedSuspendLambda(value as TransitionModel, extra as MutableValueState, completion, 3)
                created.receiver = newReceiver
                created
            }
            4 -> MergedSuspendLambda(extra as StateTarget, completion)
            5 -> MergedSuspendLambda(
                receiver as SeekableState, value as MutableValueState, extra as ProgressState, completion, 5,
            )
            6 -> {
                val created = MergedSuspendLambda(
                    value as FlowCollector<Any?>, extra as ChannelFlow<Any?>, completion, 6,
                )
                created.receiver = newReceiver
                created
            }
            7 -> MergedSuspendLambda(
                receiver as InteractionEmitter, value as InteractionEvent, extra as CompletionHandle?, completion, 7,
            )
            8 -> {
                val created = MergedSuspendLambda(value as SuspendingEffect, extra as EffectContext, completion, 8)
                created.receiver = newReceiver
                created
            }
            9 -> {
                val created = MergedSuspendLambda(value as CoroutineContext, extra as Flow<Any?>, completion, 9)
                created.receiver = newReceiver
                created
            }
            10 -> {
                val created = MergedSuspendLambda(
                    value as GestureState, extra as Function2<Any?, Any?, Any?>, completion, 10,
                )
                created.receiver = newReceiver
                created
            }
            11 -> MergedSuspendLambda(
                receiver as GestureState, value as PriorityLevel, extra as Function2<Any?, Any?, Any?>, completion, 11,
            )
            12 -> {
                val created = MergedSuspendLambda(value as GestureBlock, extra as ScrollTarget, completion, 12)
                created.receiver = newReceiver
                created
            }
            13 -> {
                val created = MergedSuspendLambda(value as GestureBlock, extra as GestureNode, completion, 13)
                created.receiver = newReceiver
                created
            }
            14 -> {
                val created = MergedSuspendLambda(
                    value as GestureNode, extra as SuspendLambda as Function2<Any?, Any?, Any?>, completion,
                )
                created.receiver = newReceiver
                created
            }
            else -> MergedSuspendLambda(
                receiver as SuspendLambda as Function3<Any?, Any?, Any?, Any?>,
                value as TapScope,
                extra as PointerInput,
                completion,
            )
        } as Continuation<Unit>
    }

    /**
     * Builds a fresh instance through create and runs it at once on the calling thread. It returns
     * COROUTINE_SUSPENDED if the routine suspended, otherwise the branch result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Runs or resumes the branch for kind. On a first run, result must be a success. On a resume,
     * result carries the suspended call's outcome, and throwOnFailure rethrows its exception
     * inside the branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // On every exit path the interaction is removed from the node's active set and the
            // node is invalidated. These paths are: animate returns directly, animate throws at
            // start, the resume succeeds, or the resume fails.
            0 -> {
                val interaction = extra as TrackedInteraction
                val node = value as EffectNode
                val tracked = node.activeInteractions
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        tracked.remove(interaction)
                        NodeInvalidation.invalidate(node)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val animation = receiver as EffectAnimation
                        label = 1
                        if (callSuspending(this) { animation.animate() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        tracked.remove(interaction)
                        NodeInvalidation.invalidate(node)
                        throw e
                    }
                }
                // Normal completion, reached both when animate returned without suspending and
                // after a successful resume.
                tracked.remove(interaction)
                NodeInvalidation.invalidate(node)
                return Unit
            }
            // Collects the feed's interactions into an InteractionCollector that holds the tracker
            // and the scope passed to invoke; the branch returns only when collection ends.
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as CoroutineScope
                    val interactions = (value as InteractionFeed).interactions
                    val collector = InteractionCollector(extra as InteractionTracker, 5, scope)
                    label = 1
                    if (callSuspending(this) { interactions.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Same shape as kind 1, but the collector gets a new empty list with the scope and
            // consumer, so each run starts with nothing recorded.
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as CoroutineScope
                    val list = ArrayList<Any?>()
                    val interactions = (value as InteractionFeed).interactions
                    val collector = StateCollector(list, scope, extra as InteractionConsumer, 1)
                    label = 1
                    if (callSuspending(this) { interactions.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Turns reads of the transition into a flow through snapshot observation, then
            // collects it into the produced-value scope and the mutable state.
            3 -> {
                val transition = value as TransitionModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as ProducedValueScope
                    val flow = SnapshotObserving.observeAsFlow(StateReader(transition, 0))
                    val collector = StateCollector(scope, transition, extra as MutableValueState, 2)
                    label = 1
                    if (callSuspending(this) { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Takes the seekable state's continuation lock, then copies targetState into
            // currentState. It resumes any pending continuation with that target and clears it.
            // The unlock runs in finally even if the resumed continuation throws.
            4 -> {
                var target = extra as StateTarget
                val lock: SuspendLock
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // 恢复时取回挂起前保存的对象
                    target = value as StateTarget
                    lock = receiver as SuspendLock
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The target must be a SeekableState, or this cast throws before the lock is
                    // touched. Read observation is registered through the shared lazily created
                    // observer before waiting on the lock.
                    val seekable = target as SeekableState
                    ((SeekableObserverHolder.lazyObserver as Lazy<*>).value as StateObserver)
                        .observeReads(seekable, TransitionCallbacks.onObservedChange, seekable.recalculateDuration)
                    lock = seekable.continuationLock
                    // Locals do not survive the suspension, so the lock and target are saved in
                    // fields; the resume path reads them back.
                    receiver = lock
                    value = target
                    label = 1
                    if (callSuspending(this) { lock.lock() } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs only while the lock is held. Example: with targetState B and a continuation
                // waiting for it, currentState becomes B. That continuation then resumes with B,
                // and the field is set to null before unlock.
                try {
                    (target as SeekableState).currentState = target.targetState
                    val pending = (target as SeekableState).pendingContinuation
                    pending?.resumeWith(Result.success(target.targetState))
                    (target as SeekableState).pendingContinuation = null
                } finally {
                    lock.unlock(null)
                }
                return Unit
            }
            // Seeks the seekable state, using the current progress value, toward an earlier
            // navigation entry taken from the entries state.
            5 -> {
                val entries = value as MutableValueState
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // 取倒数第二个条目
                    val previous = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as NavEntry
                    val state = receiver as SeekableState
                    // Progress is read once before suspending, so later changes to it do not
                    // affect this seek.
                    val progress = (extra as ProgressState).progress
                    label = 1
                    if (callSuspending(this) { state.seekTo(progress, previous) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Starts the channel flow producing into the scope passed to invoke. It forwards every
            // received element to the captured collector until the channel is closed.
            6 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as CoroutineScope
                    val collector = value as FlowCollector<Any?>
                    val channel = (extra as ChannelFlow<Any?>).produceImpl(scope)
                    label = 1
                    if (callSuspending(this) { collector.emitAll(channel) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Emits the event, then disposes the optional handle. Dispose is reached only when
            // emit completes without throwing, whether directly or after resumption.
            7 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val emitter = receiver as InteractionEmitter
                    val event = value as InteractionEvent
                    label = 1
                    if (callSuspending(this) { emitter.emit(event) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val handle = extra as CompletionHandle?
                handle?.dispose()
                return Unit
            }
            // Starts the effect with this object as its continuation. The resume path sets outcome
            // to Unit, so callers see the routine finish only when the effect resumes this
            // continuation.
            8 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    outcome = Unit
                } else {
                    result.throwOnFailure()
                    val scope = receiver as CoroutineScope
                    val effect = value as SuspendingEffect
                    val context = extra as EffectContext
                    label = 1
                    // 首次调用的返回值不用，始终报告挂起
                    effect.invoke(scope, context, this)
                }
                return outcome
            }
            // Collects the flow into the produced-value scope. With EmptyCoroutineContext it
            // collects in place under label 1. With any other context it switches through
            // withContext and collects inside a CollectingLambda under label 2. That is why the
            // resume check accepts both labels.
            9 -> {
                val flow = extra as Flow<Any?>
                val context = value as CoroutineContext
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as ProducedValueScope
                    if (context == EmptyCoroutineContext) {
                        val collector = ValueSetter(scope, 0)
                        label = 1
                        if (callSuspending(this) { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        val block = CollectingLambda(flow, scope, null, 25)
                        label = 2
                        if (callSuspending(this) {
                                withContext(context, block as suspend CoroutineScope.() -> Any?)
                            } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            // Marks the gesture state as in progress while the block runs. The flag is true before
            // the block is invoked with the receiver. It goes back to false once the block
            // returns, after a successful resume, or when the block throws directly or through a
            // failed resume.
            10 -> {
                val inProgress = (value as GestureState).inProgress
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    val gestureReceiver = receiver as GestureReceiver
                    inProgress.value = true
                    try {
                        val block = extra as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(gestureReceiver, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                }
                inProgress.value = false
                return Unit
            }
            // Wraps the block in a kind 10 routine, then runs it under PriorityMutateLambda with
            // the captured priority and the state's mutator lock and gesture scope. This happens
            // inside a child coroutineScope, so returning waits for every child started there.
            11 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val state = receiver as GestureState
                    val mutex = state.mutatorLock
                    val gestureScope = state.gestureScope
                    val priority = value as PriorityLevel
                    // Value is the state and extra the block, matching what kind 10 reads.
                    // Receiver stays null here; create supplies it when this instance is invoked.
                    val inner = MergedSuspendLambda(state, extra as Function2<Any?, Any?, Any?>, null, 10)
                    label = 1
                    if (callSuspending(this) {
                            coroutineScope(
                                PriorityMutateLambda(priority, mutex, inner, gestureScope, null)
                                    as suspend CoroutineScope.() -> Any?,
                            )
                        } === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Calls the gesture block with a ScopedAction built from the scroll receiver passed to
            // invoke and the captured scroll target.
            12 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scrollReceiver = receiver as ScrollReceiver
                    val block = value as GestureBlock
                    val action = ScopedAction(scrollReceiver, 18, extra as ScrollTarget)
                    label = 1
                    if (block.invoke(action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Like kind 12, but the ScopedAction combines the node scope passed to invoke with the
            // captured gesture node.
            13 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val nodeScope = receiver as NodeScope
                    val block = value as GestureBlock
                    val action = ScopedAction(nodeScope, 19, extra as GestureNode)
                    label = 1
                    if (block.invoke(action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Stores the receiver passed to invoke on the node before the block starts. The block
            // itself runs with the node's own scope as its receiver.
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val gestureReceiver = receiver as GestureReceiver
                    val node = value as GestureNode
                    node.currentReceiver = gestureReceiver
                    val block = extra as SuspendLambda
                    val nodeScope = node.nodeScope
                    label = 1
                    if ((block as Function2<Any?, Any?, Any?>).invoke(nodeScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // Tap branch: packs the pointer's position into a PackedOffset and calls the
                // handler with the tap scope and that offset.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val block = receiver as SuspendLambda
                    val tapScope = value as TapScope
                    // The position is read once when the routine starts, before the handler runs
                    // or suspends.
                    val position = (extra as PointerInput).position
                    val offset = PackedOffset(position)
                    label = 1
                    if ((block as Function3<Any?, Any?, Any?, Any?>).invoke(tapScope, offset, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}

/**
 * 以给定续体作为完成回调启动挂起调用，返回结果或 [COROUTINE_SUSPENDED]。
 */
private fun callSuspending(completion: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion)
