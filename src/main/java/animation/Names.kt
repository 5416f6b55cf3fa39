/*
 * Exposes the internal continuation slot and mutex of SeekableTransitionState under shorter names;
 * the suppression is what lets this file reach those internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation
import androidx.compose.animation.*

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition

// Renamed names of androidx.compose.animation.core (see /work/shared/names.tsv).

typealias TransitionModel = Transition<*>

/** SeekableTransitionState. */
typealias SeekableState = SeekableTransitionState<Any?>
var SeekableState.pendingContinuation
    get() = compositionContinuation
    set(value) { compositionContinuation = value }
val SeekableState.continuationLock get() = compositionContinuationMutex
