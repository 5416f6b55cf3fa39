package app.gift

/**
 * Orchestrates initial catalogue loading + paging.
 */
class LoadGiftCatalogJob(private val viewModel: GiftShopViewModel, private val switchId: Int) {
    suspend fun run() {
        // A switchId of 1 appends the next page; any other value reloads from offset 0 for the
        // current type.
        when (switchId) {
            1 -> viewModel.loadCatalog()
            else -> viewModel.fetchPage(viewModel.selectedTypeId.value)
        }
    }
}
