/*
 * Renders a lazy-list item as one full-width text button whose label and third textButton argument
 * both follow the selected flag.
 */
package app.comments2
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui3.textButton

internal class ToggleItemContent(
    private val selected: Boolean,
    private val selectedText: String,
    private val unselectedText: String,
    private val onClick: () -> Unit
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) = app.ui3.runComposable(composer, changed) {
        // Example: with selected true, the label is selectedText and the third argument is false;
        // with selected false, the label is unselectedText and it is true.
        textButton(if (selected) selectedText else unselectedText, onClick, !selected, fillMaxWidth = true)
    }
}
