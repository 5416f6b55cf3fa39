/*
 * Shows the server's privacy options as a column of selectable rows, one per option in list order.
 * show runs OptionList inside the given composer. Each row is marked when its value equals the
 * selected value, and a click reports that row's value through onSelect.
 */
package app.selection
import app.components.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components.SelectableRow
import app.ui3.runComposable
import com.brirevo.app.data.api.PrivacyOptionDto

/** Radio list of the server's privacy options; called in compiled form by the settings content. */
object OptionPicker {
    /** [selected] is the chosen option's value; a click hands that option's value to [onSelect]. */
    @JvmStatic
    fun show(
        options: List<PrivacyOptionDto>,
        selected: Int,
        onSelect: (Int) -> Unit,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) { OptionList(options, selected, onSelect, enabled) }
}

@Composable
fun OptionList(options: List<PrivacyOptionDto>, selected: Int, onSelect: (Int) -> Unit, enabled: Boolean) {
    Column {
        // Every option whose value equals the selected one is marked, so duplicate values mark
        // several rows. An empty list draws an empty column.
        for (option in options) {
            // A missing label shows the raw value, as the write screen does.
            SelectableRow(option.label ?: option.value.toString(), option.value == selected, { onSelect(option.value) }, enabled)
        }
    }
}
