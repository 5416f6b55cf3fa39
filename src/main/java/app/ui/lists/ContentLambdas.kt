/*
 * Implements a three-argument function that a dropdown box calls with its scope, composer and
 * change flags, and renders the content that selector picks. The three constructor slots are
 * untyped and get their meaning only from the branch, which casts them, so a wrong type fails when
 * the content is composed. State leaves only through the shared MutableState and MutableIntState:
 * the box reads expanded and the label, and the menu writes the chosen id and closes itself.
 */
package app.ui.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.complaint.ComplaintUtils
import app.complaint.LabelHolder
import app.ui3.runComposable

/**
 * Content of a dropdown box, chosen by [selector]. 9: the complaint category picker of
 * ScreenLambda2 - a read-only field with the [first] (selected) label and the menu of
 * ComplaintUtils.categories; picking one stores its id in [third] and closes the menu ([second]).
 */
class ContentLambdas(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val selector: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Selectors other than 9 compose nothing and still return Unit.
        when (selector) {
            // changed arrives as a boxed number and is narrowed to Int before being passed to
            // runComposable with the composer.
            9 -> runComposable(composer as Composer, (changed as Number).toInt()) {
                val selected = first as LabelHolder
                val expanded = second as MutableState<Boolean>
                val selectedCategory = third as MutableIntState
                // The scope cast is needed because menuAnchor and ExposedDropdownMenu are members
                // of ExposedDropdownMenuBoxScope.
                with(scope as ExposedDropdownMenuBoxScope) {
                    // The field ignores edits, so its text changes only when the label of first
                    // changes. PrimaryNotEditable anchors the menu to the field and makes a tap on
                    // it open the menu.
                    OutlinedTextField(
                        value = selected.label,
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
                        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                    )
                    // Dismissal by an outside tap or Back only closes the menu and keeps the
                    // current selection.
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        // Items follow the order of ComplaintUtils.categories. A pick writes the
                        // category id before closing, so the next recomposition sees both changes.
                        ComplaintUtils.categories.forEach { category ->
                            DropdownMenuItem(
                                text = { Text(category.label) },
                                onClick = {
                                    selectedCategory.intValue = category.id
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
            }
        }
        // The function type requires a return value, and the result is not used beyond that.
        return Unit
    }
}
