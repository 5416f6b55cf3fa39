package app.comments2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui3.textButton

/**
 * Shows selectedText when selected and unselectedText otherwise, and disables the button while
 * selected so it cannot be pressed again.
 */
internal class ToggleItemContent(
    private val selected: Boolean,
    private val selectedText: String,
    private val unselectedText: String,
    private val onClick: () -> Unit
) : LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) =
        textButton(if (selected) selectedText else unselectedText, onClick, !selected, fillMaxWidth = true)
}
