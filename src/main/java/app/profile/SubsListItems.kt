/*
 * Builds the subscription list's rows from a SubsViewModel and starts its loads. SubsListItems
 * reads the items, tab index, total count, append flag and last error each time it is invoked.
 * InitialLoadContinuation restarts loading from the first page.
 */
package app.profile
import rows.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.theme.Dimens
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import app.ui3.textButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The rows of the subscriptions list ([kind] 10): each user with avatar and name (a tap calls
 * [onItemClick] with the user's id), "unsubscribe" on the subscriptions tab, and "more" while the
 * server holds more rows than are loaded.
 */
@Suppress("UNCHECKED_CAST")
class SubsListItems(
    private val viewModel: SubsViewModel,
    private val kind: Int,
    private val onItemClick: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The callback is cast once, so each row tap can pass its id. The callback's result is
        // dropped.
        val open = onItemClick as (Any?) -> Any?
        val rows = viewModel.items.value
        // Any tab index other than 0 hides the unsubscribe button.
        val subscriptionsTab = viewModel.pageIndex.intValue == 0
        // ownerId is the row key, so two rows with the same ownerId make the lazy list throw.
        scope.items(rows, key = { it.ownerId }) { item ->
            Row(
                Modifier.fillMaxWidth().clickable { open(item.ownerId) }.padding(vertical = Dimens.spacing),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            ) {
                // Falls back from displayname to username to # plus ownerId, then strips HTML.
                // Unlike the member rows, a blank but non-null displayname is kept. Example:
                // displayname null with username ann gives ann.
                val name = AppUtils.stripHtml(item.displayname ?: item.username ?: "#${item.ownerId}")
                CommonHelpers.Avatar(item.photo, name)
                Column(Modifier.weight(1f)) {
                    Text(name, style = MaterialTheme.typography.bodyLarge)
                    // The handle line appears only for a non-blank username.
                    if (!item.username.isNullOrBlank()) {
                        Text("@${item.username}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                if (subscriptionsTab) {
                    // The button is disabled while lastError holds any value. A tap calls
                    // unsubscribe with this row's ownerId.
                    TextButton(onClick = { viewModel.unsubscribe(item.ownerId) }, enabled = viewModel.lastError.value == null) {
                        Text("Отписаться")
                    }
                }
            }
            // Every row, the last one included, ends with a divider.
            HorizontalDivider()
        }
        // Example: 20 rows loaded of a total of 35 shows the item. With 35 or more loaded, or a
        // total of 0, the item is left out.
        if (rows.size < viewModel.totalCount.intValue) {
            scope.item(key = "more") {
                // The button is disabled while appending, so a second tap can't start another
                // page. The load runs in viewModelScope, so leaving the list doesn't cancel it.
                textButton(
                    if (viewModel.isAppending.value) "Загрузка…" else "Ещё",
                    { viewModel.viewModelScope.launch { viewModel.loadSubscriptions(reset = false) } },
                    !viewModel.isAppending.value,
                    fillMaxWidth = true,
                )
            }
        }
    }
}

/** Loads the list of [viewModel] from the start: [kind] 2 a pull to refresh, 3 a switch of tabs. */
class InitialLoadContinuation(
    private val viewModel: SubsViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * For callers without a continuation; completion becomes null.
     */
    constructor(viewModel: SubsViewModel, kind: Int) : this(viewModel, null, kind)

    /**
     * Kinds 2 and 3 run the same reset load.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSubscriptions(reset = true)
}
