/*
 * Wraps the scroll modifiers, a remembered ScrollState, a Firebase null check and two ViewCompat
 * window-insets hooks as static functions with one-letter names.
 */
package t3
import modifier.*
import androidx.compose.foundation.*

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import app.ui3.runComposable
import com.google.firebase.components.Preconditions

// Renamed names of foundation ScrollKt, androidx.core.view and firebase Preconditions (see /work/shared/names.tsv).

/** ScrollKt + firebase Preconditions (R8 merged). */
object b1_2 {
    /** verticalScroll(state) with the other parameters defaulted. */
    @JvmStatic fun w(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
    /**
     * horizontalScroll with its default flags, the horizontal counterpart of w.
     */
    @JvmStatic fun q(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

    /** rememberScrollState(0) for a compiled-form caller. */
    @JvmStatic fun t(composer: Composer): ScrollState {
        // runComposable runs rememberScrollState with the given composer, and the result leaves
        // the block through this local. The !! throws if the block did not assign it.
        var state: ScrollState? = null
        runComposable(composer, 0) { state = rememberScrollState() }
        return state!!
    }

    /**
     * Returns reference unchanged when it is non-null; otherwise checkNotNull throws
     * NullPointerException with message. The argument order here is the reverse of checkNotNull's.
     */
    @JvmStatic fun <T> n(message: String, reference: T): T = Preconditions.checkNotNull(reference, message)
}

/** ViewCompat. */
object f0_2 {
    /**
     * Passing null removes the view's insets listener.
     */
    @JvmStatic fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** WindowInsetsAnimationCompat.setCallback, reached through ViewCompat. */
object q0 {
    @JvmStatic fun j(view: View, callback: WindowInsetsAnimationCompat.Callback?) =
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
