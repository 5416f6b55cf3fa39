/*
 * Lets callers run the body of Transition.AnimatedVisibility with untyped function arguments. The
 * wrapper casts them to the shapes AnimatedEnterExitImpl needs and runs it in the caller's
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.runComposable

// Renamed names of androidx.compose.animation (see /work/shared/names.tsv).

/** AnimatedVisibilityKt. */
object a_2 {
    /**
     * AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDisposeBlock, content),
     * the body of Transition.AnimatedVisibility, called in compiled form.
     */
    @JvmStatic fun a(
        transition: Transition<*>, visible: Function1<*, *>, modifier: Modifier, enter: EnterTransition,
        exit: ExitTransition, shouldDisposeBlock: Function2<*, *, *>, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // The casts are unchecked, so a visible lambda that does not return Boolean fails only
        // when the transition evaluates it. The argument after shouldDisposeBlock is null,
        // receiverSlot adapts content to an AnimatedVisibilityScope receiver, and runComposable is
        // given 0, not changed.
        AnimatedEnterExitImpl(
            transition as Transition<Any?>, visible as (Any?) -> Boolean, modifier, enter, exit,
            shouldDisposeBlock as (EnterExitState, EnterExitState) -> Boolean, null,
            app.ui3.receiverSlot<AnimatedVisibilityScope>(content)
        )
    }
}
