/*
 * Gives short aliases to Compose runtime types, plus thin extensions and objects that forward to
 * runtime members for groups, remembered values, change checks, composition locals, state, effects
 * and frame clocks. Function objects arrive as bare FunctionN values and are cast, unchecked, to
 * the exact lambda types the runtime expects. The forwarders therefore add no checks of their own,
 * and a function of the wrong shape fails only when it is called. The effect wrappers in d_2 run
 * inside runComposable with changed flags 0.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE"
)
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

package w0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.withFrameNanos
import app.ui3.runComposable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Renamed names of androidx.compose.runtime (see /work/shared/names.tsv).

typealias o_2 = Composer
typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
typealias s0_2<T> = MutableState<T>
typealias w0_2 = MutableIntState
typealias v0_2 = MutableFloatState
/**
 * b2_2 fixes the state's type to Any?, while a0_2 keeps it generic and s0_2 is the writable form.
 */
typealias b2_2 = State<Any?>
typealias a0_2<T> = State<T>
typealias c1_2 = CompositionLocalMap
typealias c2_2 = ProvidableCompositionLocal<*>
typealias w_2 = DynamicProvidableCompositionLocal<Any?>
typealias s_2 = ControlledComposition
typealias v_2 = CompositionScopedCoroutineScopeCanceller
typealias o0 = MonotonicFrameClock
typealias k1_2 = Recomposer
typealias h1_2 = Recomposer.State
/**
 * A suspending block with a CoroutineScope receiver that is handed a MonotonicFrameClock.
 */
typealias j1_2 = suspend CoroutineScope.(MonotonicFrameClock) -> Unit

// Composer (R8 merged the interface into ComposerImpl)
fun Composer.K(): Any? = rememberedValue()
/**
 * e0 stores a value in the current group's slot for K to read on later compositions. K yields
 * Composer.Empty, exposed as l_2.a, when nothing has been stored yet.
 */
fun Composer.e0(value: Any?) = updateRememberedValue(value)
/**
 * A group opened with U must later be closed with p(false), which calls endReplaceGroup.
 */
fun Composer.U(key: Int) = startReplaceGroup(key)
fun Composer.V(key: Int) = startReplaceableGroup(key)
/**
 * W opens a restart group and t closes it. t returns the scope to hand the restart lambda to, or
 * null when there is no scope to update.
 */
fun Composer.W(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
fun Composer.S(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
/**
 * B is true when the composer may skip this group's body; O() then jumps to the group's end
 * instead of running it.
 */
fun Composer.B(): Boolean = skipping
fun Composer.O() = skipToGroupEnd()
/**
 * h compares by instance identity and f by equals; d and g are the Int and Boolean overloads,
 * which avoid boxing.
 */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
/**
 * k reads a composition local's value as provided at this point of the tree.
 */
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
/**
 * To emit a node, call Y first. Then call l to create the node from the factory when inserting
 * (property O is true), or h0 to reuse the existing one. p(true) ends the node.
 */
fun Composer.Y() = startReusableNode()
fun Composer.l(factory: Function0<*>) = createNode(factory.cast<() -> Any?>())
fun Composer.h0() = useNode()
/** end(isNode): the group ends of ComposerImpl; true closes a node, false a group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/**
 * Property O is the inserting flag, separate from the O() call that skips to the group end; call
 * syntax chooses the function and plain access chooses this property.
 */
val Composer.O: Boolean get() = inserting
/**
 * P is the hash of group keys from the root down to this point, and it stays the same across
 * recompositions at the same place.
 */
val Composer.P: Int get() = compoundKeyHash

/** RecomposeScopeImpl.block (private there): set through updateScope, never read by the callers. */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("RecomposeScopeImpl.block is private")
    set(value) = updateScope(value.cast<(Composer, Int) -> Unit>())

// States
fun MutableIntState.k(): Int = intValue
fun MutableIntState.l(value: Int) { intValue = value }
fun MutableFloatState.k(): Float = floatValue
fun MutableFloatState.l(value: Float) { floatValue = value }
/**
 * q invalidates every scope of the composition, so all of it recomposes on the next pass.
 */
fun ControlledComposition.q() = invalidateAll()
val CompositionScopedCoroutineScopeCanceller.c: CoroutineScope get() = coroutineScope
/**
 * m suspends until the next frame, calls onFrame with the frame time in nanoseconds and returns
 * what onFrame returns.
 */
suspend fun MonotonicFrameClock.m(onFrame: Function1<*, *>): Any? = withFrameNanos(onFrame.cast<(Long) -> Any?>())

/** DynamicProvidableCompositionLocal(structuralEqualityPolicy(), defaultFactory). */
fun w_2(defaultFactory: () -> Any?): w_2 = DynamicProvidableCompositionLocal(structuralEqualityPolicy(), defaultFactory)

/** collectAsState's collector: each value from the flow becomes the produced state's value. */
fun z1_2(scope: Any?, kind: Int): FlowCollector<Any?> = FlowCollector { (scope as ProduceStateScope<Any?>).value = it }

/** Composer.Companion. */
object l_2 {
    /**
     * rememberedValue returns this marker when no value is stored, so callers compare against a to
     * decide whether to compute and store a value.
     */
    @JvmField val a: Any = Composer.Empty
}

/** StructuralEqualityPolicy. */
object n0 {
    /**
     * p is the structural policy: a write counts as a change only when the new value is not equal
     * to the old one by equals.
     */
    @JvmField val p: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** RecomposeScopeImplKt. */
object ComposeUpdater {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/**
 * A function object from compiled code taken as the function type the library wants: an unchecked
 * cast, as `as` on a function type checks the arity and refuses objects that are several FunctionN.
 */
private fun <T> Any?.cast(): T = this as T

/** Runtime statics that R8 merged into one class; each forwards to its own facade. */
object d_2 {
    /**
     * a0 makes the same call as ComposeUpdater.updateChangedFlags.
     */
    @JvmStatic fun a0(flags: Int): Int = updateChangedFlags(flags)
    /**
     * W sets a node property through Updater: the block runs on the node only while it is being
     * inserted or when value differs from the remembered one.
     */
    @JvmStatic fun W(block: Function2<*, *, *>, value: Any?, composer: Composer) =
        Updater<Any?>(composer).set(value, block.cast<Any?.(Any?) -> Unit>())
    /**
     * O creates a MutableState under the given policy; with n0.p, writing a value equal to the
     * current one does not notify readers.
     */
    @JvmStatic fun <T> O(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy.cast<SnapshotMutationPolicy<T>>())
    @JvmStatic fun N(value: Int): MutableIntState = mutableIntStateOf(value)
    /**
     * X turns the state reads inside block into a Flow that emits again when those states change
     * after a snapshot is applied.
     */
    @JvmStatic fun X(block: Function0<*>): Flow<Any?> = snapshotFlow(block.cast<() -> Any?>())
    /**
     * f and i wrap LaunchedEffect. The block starts when the group enters composition, is
     * cancelled and restarted when any key changes, and is cancelled when the group leaves.
     */
    @JvmStatic fun f(block: Function2<*, *, *>, key: Any?, composer: Composer) =
        runComposable(composer, 0) { LaunchedEffect(key, block.cast<suspend CoroutineScope.() -> Unit>()) }
    @JvmStatic fun i(keys: Array<out Any?>, block: Function2<*, *, *>, composer: Composer) =
        runComposable(composer, 0) { LaunchedEffect(*keys, block = block.cast<suspend CoroutineScope.() -> Unit>()) }
    /**
     * c wraps DisposableEffect. effect runs on entry and on each key change, and the result it
     * returns is disposed before every rerun and when the group leaves.
     */
    @JvmStatic fun c(key: Any?, effect: Function1<*, *>, composer: Composer) =
        runComposable(composer, 0) { DisposableEffect(key, effect.cast<DisposableEffectScope.() -> DisposableEffectResult>()) }
    /**
     * B builds the scope that rememberCoroutineScope uses, tied to this composition, with no
     * context elements added.
     */
    @JvmStatic fun B(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
    /**
     * J reads the MonotonicFrameClock from the context; the runtime throws an
     * IllegalStateException when the context holds none.
     */
    @JvmStatic fun J(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
    /**
     * Z raises the runtime's immediate error with message, so the call never returns normally.
     */
    @JvmStatic fun Z(message: String) = composeImmediateRuntimeError(message)
}
