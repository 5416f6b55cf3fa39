/*
 * Builds the "load more" items that end the people, records and communities groups of a lazy
 * search list. Each factory returns a composable item whose button reads one loading flag of the
 * given SearchViewModel, which loadUsers, loadBlogs and loadGroups set around their requests.
 */
package app.search.ui
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * "Load more" buttons shown at the end of each result group. A button is
 * disabled and reads "Загрузка…" while its group is loading.
 */
object SearchTabContent {
    /**
     * The click handler is remembered per owner, so recomposition reuses it until another view
     * model is passed, and the button stays off while loadUsers holds peopleLoading true.
     */
    fun morePeople(owner: SearchViewModel): @Composable LazyItemScope.() -> Unit = {
        TextButton(
            onClick = remember(owner) { EmptyStateItem(owner, 1) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !owner.peopleLoading.value,
        ) { Text(if (owner.peopleLoading.value) "Загрузка…" else "Ещё люди") }
    }

    /**
     * Same pattern, keyed to recordsLoading, which loadBlogs sets.
     */
    fun moreRecords(owner: SearchViewModel): @Composable LazyItemScope.() -> Unit = {
        TextButton(
            onClick = remember(owner) { EmptyStateItem(owner, 2) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !owner.recordsLoading.value,
        ) { Text(if (owner.recordsLoading.value) "Загрузка…" else "Ещё записи") }
    }

    /**
     * Same pattern, keyed to communitiesLoading, which loadGroups clears once its request succeeds
     * or fails.
     */
    fun moreCommunities(owner: SearchViewModel): @Composable LazyItemScope.() -> Unit = {
        TextButton(
            onClick = remember(owner) { EmptyStateItem(owner, 3) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !owner.communitiesLoading.value,
        ) { Text(if (owner.communitiesLoading.value) "Загрузка…" else "Ещё сообщества") }
    }
}
