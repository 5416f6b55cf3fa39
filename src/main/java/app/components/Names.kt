/*
 * Static wrappers over Compose's verticalScroll modifier and rememberScrollState, for callers that
 * pass the composer explicitly.
 */
package app.components
import modifier.*
import androidx.compose.foundation.*

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.runComposable

/** foundation ScrollKt: verticalScroll and rememberScrollState, as the first commit calls them. */
object Scrolling {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /**
     * Passes 0 as the changed bits; the state is remembered in the caller's composition.
     */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = runComposable(composer, 0) { androidx.compose.foundation.rememberScrollState() }
}
