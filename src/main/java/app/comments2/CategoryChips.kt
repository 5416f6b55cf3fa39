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
internal fun GlobalCategoriesTitle() {
    Text("Общие категории", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
}

@Composable
internal fun GlobalCategoryChip(category: BlogCatDto, viewModel: NewPostViewModel) {
    FilterChip(
        selected = viewModel.currentCircleId() == category.catId,
        onClick = { CategorySelectAction(viewModel, category, 0).invoke() },
        label = { Text(category.title ?: "#${category.catId}") },
    )
}

@Composable
internal fun OwnCategoriesTitle() {
    Text("Мои категории", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
}

@Composable
internal fun OwnCategoryChip(category: BlogCatDto, viewModel: NewPostViewModel) {
    FilterChip(
        selected = viewModel.currentCircleId() == category.catId,
        onClick = { CategorySelectAction(viewModel, category, 1).invoke() },
        label = { Text(category.title ?: "#${category.catId}") },
    )
}
