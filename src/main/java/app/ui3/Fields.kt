package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The password-reset form's field: the app's text field, [UiHelpers2.textInputField]. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    singleLine: Boolean = true,
) = UiHelpers2.textInputField(value, onValueChange, modifier, label = label, singleLine = singleLine)

/** A choice of one of [labels] (the settings' theme and lock timeout): [UiHelpers2.tabStrip]. */
@Composable
fun optionList(selectedIndex: Int, labels: List<String>, onSelect: (Int) -> Unit) =
    UiHelpers2.tabStrip(selectedIndex, labels, onSelect)
