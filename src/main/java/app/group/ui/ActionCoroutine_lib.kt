/*
 * Runs a Compose recomposer's apply loop for a view. When a duration-scale holder is present, it
 * first seeds the holder with the current animation scale and then copies every later scale change
 * into it from a flow. On exit, whether normal or by cancellation, it stops that copying and
 * removes the lifecycle observer from the owner.
 */
package app.group.ui
import platform.*
import androidx.lifecycle.*

// Library internals moved out of ActionCoroutine.kt whole and unchanged: the body of Compose's
// window recomposer (WindowRecomposer_android: runRecomposeAndApplyChanges with the animation
// scale kept in sync through its internal MotionDurationScale), which no public API exposes.

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import platform.DurationScaleHolder
import platform.animationScaleFlow

/**
 * The scale collector is launched in scope as its own job, not as a child of this call, so only
 * the explicit cancel in finally ends it when the recomposer stops while scope is still alive.
 */
private suspend fun runRecomposerAction(
    scaleHolder: Ref.ObjectRef<DurationScaleHolder?>,
    recomposer: Recomposer,
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleObserver,
    view: View,
    scope: CoroutineScope,
) {
    // Declared outside try so finally can reach it; it stays null if the flow setup throws, and
    // the safe call then skips the cancel.
    var scaleJob: Job? = null
    try {
        val holder = scaleHolder.element
        // With no holder there is nothing to keep in sync, so no collector job is started and only
        // the recomposer runs.
        scaleJob = if (holder != null) {
            val scaleFlow = animationScaleFlow(view.context.applicationContext)
            // Sets the value synchronously, before the recomposer runs, so the first recomposition
            // already sees the current scale rather than waiting for the collector's first
            // emission.
            holder.scale.set(scaleFlow.value)
            // Keeps the holder in sync with later scale changes.
            scope.launch { scaleFlow.collect { holder.scale.set(it) } }
        } else {
            null
        }
        // Suspends until the recomposer is closed or the scope is cancelled; the finally block
        // then stops the scale collector and detaches the observer either way.
        recomposer.runRecomposeAndApplyChanges()
    } finally {
        scaleJob?.cancel()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
