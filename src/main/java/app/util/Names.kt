package app.util
import androidx.compose.foundation.*

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

// Renamed names (see /work/shared/names.tsv).

/** PointerInputScope.awaitEachGesture(block). */
suspend fun runInContext(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)
