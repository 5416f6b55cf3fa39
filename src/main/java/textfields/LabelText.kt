/*
 * A composable function object that draws one text, so a text field's label or placeholder can be
 * passed wherever a composable lambda is expected.
 */
package textfields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui3.runComposable

/**
 * The label (kind 3) or placeholder (kind 4) slot of UiHelpers.OutlinedTextField: shows [text].
 * [kind] is the selector of the merged lambda class it stands for; both kinds show the text alike.
 */
class LabelText(
    private val text: String,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Runs Text inside the given composer, passing changed through.
     */
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed) { Text(text) }
    }
}
