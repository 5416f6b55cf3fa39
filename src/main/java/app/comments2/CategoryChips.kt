/*
 * Draws the new-post category picker as FilterChips. Every chip reads the current pick from
 * NewPostViewModel.currentCircleId and dispatches an action object when tapped. The header clears
 * the pick, and the two chip kinds mark site categories and the user's own categories.
 */
package app.comments2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirevo.app.data.api.BlogCatDto

/** The row that leaves the post without a category; selected while no category is picked. */
@Composable
internal fun CategoryRowHeader(viewModel: NewPostViewModel) {
    FilterChip(
        selected = viewModel.currentCircleId() == null,
        onClick = { ClearStateAction(viewModel, 2).invoke() },
        label = { Text("Без категории") },
    )
}

@Composable
internal fun GlobalCategoriesTitle() = CategoriesTitle("Общие категории")

@Composable
internal fun GlobalCategoryChip(category: BlogCatDto, viewModel: NewPostViewModel) = CategoryChip(category, viewModel, 0)

@Composable
internal fun OwnCategoriesTitle() = CategoriesTitle("Мои категории")

@Composable
internal fun OwnCategoryChip(category: BlogCatDto, viewModel: NewPostViewModel) = CategoryChip(category, viewModel, 1)

@Composable
private fun CategoriesTitle(text: String) {
    Text(text, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
}

/** A category to pick; [kind] is CategorySelectAction's (0 the site's categories, 1 the user's). */
@Composable
private fun CategoryChip(category: BlogCatDto, viewModel: NewPostViewModel, kind: Int) {
    FilterChip(
        selected = viewModel.currentCircleId() == category.catId,
        onClick = { CategorySelectAction(viewModel, category, kind).invoke() },
        label = { Text(category.title ?: "#${category.catId}") },
    )
}
