/*
 * Renders the friends screen's top-bar icons in a Row. The search button is always shown, while
 * the invite button depends on an optional callback and on the view model's filter state.
 */
package app.ui.screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui3.runComposable

/** Top-bar actions of the friends screen: user search and, on the own list, invite by e-mail. */
class UserListContent(
    private val viewModel: UserListViewModel,
    private val onSearch: () -> Unit,
    private val onInvite: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Row {
            // Icons come from ComposableIconLambda constants, invoked with the current composer
            // and no change flags.
            IconButton(onClick = onSearch) { ComposableIconLambda.SEARCH.invoke(currentComposer, 0) }
            // The invite button appears only when onInvite is given and viewModel.hasFilter() is
            // false, so a filtered list hides it.
            if (onInvite != null && !viewModel.hasFilter()) {
                IconButton(onClick = onInvite) { ComposableIconLambda.MAIL_OUTLINE.invoke(currentComposer, 0) }
            }
        }
    }
}
