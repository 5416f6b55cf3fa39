@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.nav
import w0.*
import interaction.*
import androidx.compose.foundation.*
import s0.*
import u.*

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutines.SuspendBlock
import app.di.AppContainer
import notifications.syncUnreadCounters as syncStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import s0.p1_2
import u.m1_2
import w0.w0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Several flow collectors in one class; `kind` selects what each emission does:
 *  - 0: passes the container and two states to [syncStates].
 *  - 1: tracks the active interactions and launches an update towards the latest one.
 *  - 2: writes the emitted boolean into a MutableState, combined with a predicate held in a State.
 *  - 3: drops values while the predicate holds, then forwards every value downstream.
 *  - 4: emits downstream in another context without dispatching.
 */
class ListUpdater<T>(
    private val state: Any?,
    private val scope: Any?,
    private val action: Any?,
    private val kind: Int
) : FlowCollector<T> {

    /**
     * Kind 4 stores the emit context, its thread context elements and a block that emits into the
     * downstream collector.
     */
    constructor(downstream: FlowCollector<T>, emitContext: CoroutineContext) :
        this(emitContext, threadContextElements(emitContext), emitInto(downstream), 4)

    /**
     * Each kind casts the constructor fields to different types, so a kind must be paired with the
     * field types its branch expects.
     */
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> syncStates(state as AppContainer, scope as w0_2, action as w0_2)
            1 -> {
                // The list is shared across emissions, so an Exit, Unfocus, Release or Cancel
                // removes the start interaction it pairs with.
                val interactions = state as ArrayList<Interaction>
                val interaction = value as Interaction
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // The most recently added interaction still active wins; an empty list gives null,
                // which is still passed to the launched block.
                val target = interactions.lastOrNull()
                (scope as CoroutineScope).launch(
                    block = SuspendBlock(action as p1_2, target, null, 12) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                // A false emission always clears the state without running the predicate.
                val enabled = value as Boolean
                val source = scope as m1_2
                (state as MutableState<Boolean>).value =
                    if (enabled) (action as State<(Any?, Any?) -> Boolean>).value(source.currentState, source.targetState) else false
            }
            3 -> {
                // Once a value fails the predicate, every later value is forwarded unchecked.
                val matched = state as Ref.BooleanRef
                val downstream = scope as FlowCollector<T>
                // After the flag is set, the predicate is never called again.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(action as suspend (T) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            else -> withContextUndispatched(
                state as CoroutineContext,
                value,
                scope as Any,
                action as suspend (T) -> Unit
            )
        }
    }
}

/** Kind 4's block: each value goes on to the downstream collector. */
private fun <T> emitInto(downstream: FlowCollector<T>): suspend (T) -> Unit = { downstream.emit(it) }
