/*
 * Gives plain names to foundation gesture and scroll types, some of them internal, such as the
 * scrolling logic, the draggable node and the press gesture scope; the suppressions make them
 * reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package gestures
import androidx.compose.foundation.*

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic

// Renamed names of androidx.compose.foundation.gestures (see /work/shared/names.tsv).

typealias GestureNode = ScrollingLogic
/**
 * The receiver in which a scroll block runs.
 */
typealias GestureReceiver = ScrollScope
typealias NodeScope = NestedScrollScope
typealias ScrollPosition = ScrollState
typealias ScrollTarget = DraggableNode
/**
 * Receives the press events of a tap gesture.
 */
typealias TapScope = PressGestureScopeImpl
/** The forEachDelta block of a drag (action, continuation). */
typealias GestureBlock = Function2<Any?, Any?, Any?>
