/*
 * Gives Compose runtime types, Composer members, snapshot policies and effect helpers the extra
 * names and static entry points that other code calls them by. Nearly every entry forwards to the
 * library in one line. Several objects expose the same library call under different names, so they
 * return the same results. Composable library calls run through runComposable with the caller's
 * composer, and node updates go through Updater.set. The file-level suppressions and the opt-in
 * let this code reach runtime members that are internal, such as
 * CompositionScopedCoroutineScopeCanceller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import app.ui3.runComposable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Renamed names of androidx.compose.runtime (names.tsv kind `library`).

typealias Composer = RealComposer
/**
 * UiComposer, ComposerScope and Composer all expand to the same Composer type, so a value typed as
 * one passes as either of the others.
 */
typealias UiComposer = RealComposer
typealias ComposerScope = RealComposer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
/**
 * MutableValue and ObservedState are one and the same MutableState<Any?>, so a write through
 * either reaches the same snapshot state.
 */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias ObservedState = androidx.compose.runtime.MutableState<Any?>
/**
 * ValueState, DerivedState and MutableValueState are all the read-only State<Any?>, and none of
 * them exposes a setter.
 */
typealias ValueState = State<Any?>
typealias DerivedState = State<Any?>
typealias MutableValueState = State<Any?>
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
typealias ProducedValueScope = ProduceStateScope<Any?>
typealias ProgressState = androidx.compose.runtime.MutableFloatState
/** CompositionScopedCoroutineScopeCanceller (internal), seen through its RememberObserver face. */
typealias ScopeHolder = androidx.compose.runtime.RememberObserver
/** A suspend `(CoroutineScope, context) -> Unit` effect block in its compiled form. */
typealias SuspendingEffect = Function3<Any?, Any?, Any?, Any?>
/** The second value a [SuspendingEffect] gets; only handed on. */
typealias EffectContext = Any

/** `derivedStateOf` imported under the package name. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

// Composer members under their renamed or compiled forms.
fun RealComposer.isSkipping(): Boolean = skipping
fun RealComposer.canSkip(): Boolean = skipping
fun RealComposer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun RealComposer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/**
 * Always closes a node with endNode, whatever the flag, so it suits only callers that opened a
 * node.
 */
fun RealComposer.finishNode(@Suppress("UNUSED_PARAMETER") node: Boolean) = endNode()
/**
 * Chooses by the flag: true closes a node with endNode and false closes a replace group. The flag
 * must match what the caller opened, or the composer's groups go out of balance.
 */
fun RealComposer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()
fun RealComposer.endGroup(@Suppress("UNUSED_PARAMETER") node: Boolean) = endReplaceGroup()
/**
 * Each changed* variant forwards to the matching Composer.changed overload. That overload returns
 * true when the value differs from the one stored in the current slot, and it stores the new
 * value.
 */
fun RealComposer.changedInt(value: Int): Boolean = changed(value)
fun RealComposer.changedFloat(value: Float): Boolean = changed(value)
fun RealComposer.changedValue(value: Any?): Boolean = changed(value)
val RealComposer.keyHash: Int get() = compoundKeyHash
val RealComposer.compositeKeyHash: Int get() = compoundKeyHash

/** RecomposeScopeImpl.block (private there): set through updateScope, never read by the callers. */
var androidx.compose.runtime.ScopeUpdateScope.block: Any
    get() = throw UnsupportedOperationException("RecomposeScopeImpl.block is private")
    set(value) = updateScope(value as (RealComposer, Int) -> Unit)
/**
 * Behaves the same as block. The value is cast to a (Composer, Int) -> Unit block and passed to
 * updateScope, and reading either property throws UnsupportedOperationException.
 */
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: Any
    get() = throw UnsupportedOperationException("RecomposeScopeImpl.block is private")
    set(value) = updateScope(value as (RealComposer, Int) -> Unit)

/**
 * A plain read of value. Inside a composition or a snapshot observer the read is recorded, so a
 * later change to the state invalidates that reader.
 */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

val androidx.compose.runtime.MutableFloatState.progress: Float get() = floatValue
/**
 * Works only on the composition-scoped coroutine scope holder; any other RememberObserver fails
 * the cast with ClassCastException.
 */
val androidx.compose.runtime.RememberObserver.scope: CoroutineScope
    get() = (this as CompositionScopedCoroutineScopeCanceller).coroutineScope

/** RecomposeScopeImplKt.updateChangedFlags. */
object ChangeFlags {
    /**
     * Same call as the updateChangedFlags members of ComposeOps, ComposeRuntime and
     * ComposeUpdater, so all four give the same result for the same flags.
     */
    @JvmStatic fun update(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** Composer.Empty under its renamed holders. */
object Composers {
    /**
     * Composers.empty, Markers.empty and ComposerEmpty.EMPTY hold the same Composer.Empty
     * sentinel. It is what a slot reads as when nothing was remembered there, so an identity check
     * against any of the three behaves alike.
     */
    @JvmField val empty: Any = RealComposer.Empty
}

object Markers {
    @JvmField val empty: Any = RealComposer.Empty
}

object ComposerEmpty {
    @JvmField val EMPTY: Any = RealComposer.Empty
}

/** SnapshotStateKt.structuralEqualityPolicy(). */
object Marker {
    /**
     * Under the structural policy, writing a value equal by == to the current one does not count
     * as a change.
     */
    @JvmField val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** The snapshot mutation policies (SnapshotStateKt). */
object ComposeConstants {
    @JvmField val DEFAULT_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    @JvmField val defaultPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    @JvmField val policy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    /**
     * Under neverEqualPolicy every write counts as a change, even of an equal value, so readers
     * are invalidated each time.
     */
    @JvmField val neverEqualPolicy: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

/** RecomposeScopeImplKt + Updater. */
object ComposeOps {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /**
     * Updater.set runs setter on the current node when the node is being inserted, or when value
     * differs from the one remembered for this call site.
     */
    @JvmStatic fun <T, V> applySet(setter: T.(V) -> Unit, value: V, composer: RealComposer) =
        Updater<T>(composer).set(value, setter)
}

/** SnapshotStateKt, RecomposeScopeImplKt, Updater and EffectsKt members. */
object ComposeRuntime {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic fun <T, V> setNodeValue(setter: T.(V) -> Unit, value: V, composer: RealComposer) =
        Updater<T>(composer).set(value, setter)

    /** LaunchedEffect(key, block): the block is a suspend `CoroutineScope.() -> Unit` in compiled form. */
    @JvmStatic fun launchedEffect(block: Any, key: Any?, composer: RealComposer) =
        runComposable(composer, 0) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** The context rememberCoroutineScope() uses by default. */
    @JvmStatic fun coroutineContext(@Suppress("UNUSED_PARAMETER") composer: RealComposer): CoroutineContext =
        EmptyCoroutineContext
}

/** SnapshotStateKt + RecomposeScopeImplKt, for Java callers. */
object ComposeUpdater {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /**
     * mutableStateOf, newState and mutableState all create the same kind of snapshot state from
     * the same arguments.
     */
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic fun <T> newState(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

/** StateFlow.collectAsState and Updater.set. */
object ComposeUtils {
    /**
     * Takes the flow's current value as the first state value, then updates the state with each
     * later emission while this composition lasts.
     */
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: RealComposer): State<T> =
        runComposable(composer, 0) { flow.collectAsState() }

    @JvmStatic fun <T, V> updateNode(setter: T.(V) -> Unit, value: V, composer: RealComposer) =
        Updater<T>(composer).set(value, setter)
}

/** SnapshotStateKt.snapshotFlow. */
object SnapshotObserving {
    /**
     * snapshotFlow runs block and records the snapshot state it reads. After those states change
     * it emits the new result, skipping any result equal to the last one.
     */
    @JvmStatic fun <T> observeAsFlow(block: () -> T): Flow<T> = snapshotFlow(block)
}

/** The collector of collectAsState/produceState: writes each value into the produce scope. */
class ValueSetter(private val scope: ProduceStateScope<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    /**
     * Each emission replaces the produce scope's value; nothing suspends here, so the collector
     * never waits.
     */
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
