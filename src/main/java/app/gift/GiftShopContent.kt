/*
 * The content lambda for the gift catalogue. It reads the view model's states at the start of each
 * composition and sends every tap back through small action objects built from the view model and
 * a kind number: ScopeAction, ShopActionDispatcher, ClickAction and ScreenLambda. From top to
 * bottom the layout is the points line, the type tabs, a grid area that takes the remaining
 * height, and a fixed form at the bottom. onBack is accepted but never used.
 */
package app.gift
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.runComposable

/**
 * Body of the gift catalogue (gift_catalog/{userId}): the user's points, the gift types as tabs,
 * the gift grid (a tap selects a gift), a comment, "hide" and the send button; after a send
 * [onSent] runs.
 */
class GiftShopContent(
    private val viewModel: GiftShopViewModel,
    private val listState: LazyGridState,
    private val onSent: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onBack: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val vm = viewModel
        // These values are read once per composition, so everything drawn below agrees on a single
        // snapshot of the view model.
        val gifts = vm.getItems()
        val types = vm.types.value
        val selectedGift = vm.selectedGift.value
        val sending = vm.sending.value
        Column(Modifier.fillMaxSize().padding(padding)) {
            Text(
                "Ваши баллы: ${vm.userPoints.value}",
                modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.small),
                style = MaterialTheme.typography.labelLarge,
            )
            // When there are no gift types, no tab row is drawn at all.
            if (types.isNotEmpty()) {
                // Tab 0 shows all types; the others filter by their type id.
                val selectedIndex = types.indexOfFirst { it.id == vm.selectedTypeId.value } + 1
                // indexOfFirst returns -1 when the selected id matches no type, and the +1 turns
                // that into tab 0. For example, types with ids [5, 9] and selectedTypeId 9 give
                // tab 2.
                ScrollableTabRow(selectedTabIndex = selectedIndex, edgePadding = Dimens.screenPadding) {
                    // The "All" tab runs ScopeAction kind 1, while the retry and refresh below run
                    // kind 0.
                    Tab(selected = selectedIndex == 0, onClick = { ScopeAction(vm, 1).invoke() }, text = { Text("Все") })
                    // Tab n + 1 stands for types[n]; an untitled type is labelled "#" followed by
                    // its id.
                    types.forEachIndexed { index, type ->
                        Tab(
                            selected = selectedIndex == index + 1,
                            onClick = { ShopActionDispatcher(vm, type, 1).invoke() },
                            text = { Text(type.title ?: "#${type.id}") },
                        )
                    }
                }
            }
            // The weight gives this box the height left between the tabs and the form, so the form
            // stays visible at the bottom.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                val error = vm.errorMessage.value
                // The cases are checked in order. The spinner and the error show only while there
                // are no gifts; once gifts exist, the grid wins. For example, an error with 20
                // gifts loaded still shows the grid.
                when {
                    vm.loading.value && gifts.isEmpty() -> LoadingState()
                    error != null && gifts.isEmpty() -> ErrorState(error, { ScopeAction(vm, 0).invoke() })
                    // An empty list with no load running and no error offers the same kind-0
                    // refresh as the error's retry.
                    gifts.isEmpty() -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("Подарков нет", color = MaterialTheme.colorScheme.onSurfaceVariant)
                        TextButton(onClick = { ScopeAction(vm, 0).invoke() }) { Text("Обновить") }
                    }
                    else -> LazyVerticalGrid(
                        columns = GridCells.Adaptive(Dimens.giftImageSize + 32.dp),
                        state = listState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(Dimens.small),
                    ) {
                        // Cells are keyed by gift id, so a cell keeps its place and state when the
                        // list changes; a duplicate id would make the lazy grid throw.
                        items(gifts, key = { it.id }) { gift ->
                            Box(Modifier.clickable { ClickAction(vm, 0, gift).invoke() }) {
                                // The cell draws as selected only when its id equals the selected
                                // gift's id, and none does while nothing is selected.
                                GiftCellContent(gift, selectedGift?.id == gift.id).invoke(currentComposer, 0)
                            }
                        }
                        // While refreshing, an extra item with a spinner is added after the last
                        // gift.
                        if (vm.refreshing.value) {
                            // maxLineSpan makes the item span every column, whatever number of
                            // columns the adaptive layout chose.
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                Box(Modifier.fillMaxWidth().padding(Dimens.small), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }
                }
            }
            Column(
                Modifier.fillMaxWidth().padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.small),
            ) {
                // Shows "title — cost", or "#id — cost" for an untitled gift, or a prompt when no
                // gift is selected.
                Text(
                    selectedGift?.let { "${it.title ?: "#${it.id}"} — ${it.cost}" } ?: "Выберите подарок",
                    style = MaterialTheme.typography.titleSmall,
                )
                // vm.query holds the comment text; each edit goes to ScreenLambda kind 1.
                TextInputField(
                    value = vm.query.value,
                    onValueChange = { ScreenLambda(vm, 1).invoke(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = "Комментарий",
                    singleLine = false,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // vm.showEmpty holds the "hide the gift" choice; kind 2 receives the new
                    // checked value.
                    Checkbox(checked = vm.showEmpty.value, onCheckedChange = { ScreenLambda(vm, 2).invoke(it) })
                    Text("Скрыть подарок от других")
                }
                // The button is disabled when no gift is selected or while a send runs, so this
                // button cannot start a second send.
                Button(
                    onClick = { ShopActionDispatcher(vm, onSent, 2).invoke() },
                    enabled = selectedGift != null && !sending,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Drawn ahead of the label and given the current sending flag.
                    GiftCellContent(1, MaterialTheme.colorScheme, sending).invoke(currentComposer, 0)
                    Text("Подарить", modifier = Modifier.padding(start = Dimens.small))
                }
            }
        }
    }
}
