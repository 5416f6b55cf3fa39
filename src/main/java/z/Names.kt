/*
 * Aliases the interaction types and converts press positions to and from packed Long offsets. It
 * exposes the linked start event carried by a release, cancel, unfocus or exit. It also starts
 * MutableInteractionSource.emit on a caller-supplied Continuation, and builds the collector that
 * keeps an isFocused state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z
import interaction.*
import androidx.compose.foundation.*

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Renamed names of androidx.compose.foundation.interaction (see /work/shared/names.tsv).

typealias i_2 = Interaction
typealias j = InteractionSource
typealias k_2 = MutableInteractionSource
typealias o_2 = PressInteraction
typealias m_2 = PressInteraction.Press
typealias n_2 = PressInteraction.Release
typealias l_2 = PressInteraction.Cancel
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus
typealias g_2 = HoverInteraction.Enter
typealias h_2 = HoverInteraction.Exit

/** PressInteraction.Press(pressPosition), the position packed as in compiled code. */
fun m_2(pressPosition: Long) = PressInteraction.Press(Offset(pressPosition))

/**
 * The Long holds Offset's packed x and y; m_2 turns that same value back into a Press.
 */
val PressInteraction.Press.a: Long get() = pressPosition.packedValue
val PressInteraction.Release.a: PressInteraction.Press get() = press
val PressInteraction.Cancel.a: PressInteraction.Press get() = press
val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = focus
val HoverInteraction.Exit.a: HoverInteraction.Enter get() = enter

/** MutableInteractionSource.emit called with its continuation by a compiled-form coroutine. */
fun MutableInteractionSource.emit(interaction: Interaction, continuation: Continuation<Any?>): Any? {
    // The block is started on the calling thread. If emit suspends, COROUTINE_SUSPENDED is
    // returned and the caller's continuation is resumed once emit finishes.
    val emit: suspend () -> Unit = { emit(interaction) }
    return emit.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The LaunchedEffect block of collectIsFocusedAsState: the state is true while a Focus has no
 * Unfocus yet.
 */
fun f_2(
    interactionSource: InteractionSource, isFocused: MutableState<Boolean>, completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    val focusInteractions = mutableListOf<FocusInteraction.Focus>()
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is FocusInteraction.Focus -> focusInteractions.add(interaction)
            is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
        }
        // Runs after every interaction, including those of other types, which leave the list as it
        // was. Example: Focus A, Focus B, then Unfocus A leaves [B], so the state stays true until
        // B's Unfocus arrives.
        isFocused.value = focusInteractions.isNotEmpty()
    }
}
