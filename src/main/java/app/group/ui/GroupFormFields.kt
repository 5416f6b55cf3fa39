/*
 * Form controls for community settings: the privacy labels in the server's numbering, a radio
 * group that reports the chosen index, and a labeled switch. Both controls are stateless. The
 * caller holds the value and applies changes through the callback, and enabled turns off every
 * option at once while a save runs.
 */
package app.group.ui
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui3.sectionTitle

/** Who may see a community, in the server's numbering 0, 1, 2. */
internal val groupPrivacyLabels = listOf(
    "Открытое — видно всем",
    "Закрытое — записи видят только участники",
    "Секретное — не показывается в списках",
)

/** A titled choice of one of [labels]; [selected] is the index, [onSelect] gets the new one. */
@Composable
internal fun GroupChoice(title: String, labels: List<String>, selected: Int, onSelect: (Int) -> Unit, enabled: Boolean) {
    Column {
        sectionTitle(title)
        // The position in labels is the value reported, so groupPrivacyLabels must stay in the
        // server's 0, 1, 2 order. Example: a tap on the second label reports 1.
        labels.forEachIndexed { index, label ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = index == selected, enabled = enabled, onClick = { onSelect(index) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selected, onClick = null, enabled = enabled)
                Text(label, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** A row with [label] and a switch. */
@Composable
internal fun GroupSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit, enabled: Boolean) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label the remaining width, so a long label wraps and the switch
        // stays at the end.
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}
