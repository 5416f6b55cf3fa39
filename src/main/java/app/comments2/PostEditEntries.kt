/*
 * Draws the post editor's category picker as list rows. PostEditHeader comes first, and
 * PostEditEntry is called once for each index of viewModel.categories. Every row writes
 * viewModel.catId directly, and each radio button's state is derived from it. Exactly one row is
 * therefore marked whenever catId is null or matches a listed category.
 */
package app.comments2
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** The category list's head in the post editor: its title and the "no category" choice. */
@Composable
fun PostEditHeader(viewModel: PostEditViewModel) {
    Text("Категория", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(vertical = Dimens.paddingSmall))
    // A null catId means no category, so this row stays checked until a category is picked.
    CategoryChoice("Без категории", viewModel.catId == null) { viewModel.catId = null }
}

/** One category of the post editor's list ([PostEditViewModel.categories] at [index]). */
@Composable
fun PostEditEntry(viewModel: PostEditViewModel, index: Int) {
    // An index past the end of the list draws nothing.
    val category = viewModel.categories.getOrNull(index) ?: return
    // A category without a title is labelled with its id, for example "#7".
    CategoryChoice(category.title ?: "#${category.catId}", viewModel.catId == category.catId) { viewModel.catId = category.catId }
}

@Composable
private fun CategoryChoice(title: String, selected: Boolean, onSelect: () -> Unit) {
    // The row and its radio button call the same onSelect, so a tap anywhere on the row selects
    // the category.
    Row(Modifier.fillMaxWidth().clickable(onClick = onSelect), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(title, style = MaterialTheme.typography.bodyLarge)
    }
}
