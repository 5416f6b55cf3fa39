/*
 * Wraps a GiftShopViewModel catalogue call as a suspend function of a CoroutineScope. switchId 1
 * appends the next page through loadCatalog, and any other value reloads the first page for the
 * current selectedTypeId.
 */
package app.gift

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Orchestrates initial catalogue loading + paging.
 */
class LoadGiftCatalogJob(private val viewModel: GiftShopViewModel, private val switchId: Int) : suspend (CoroutineScope) -> Unit {

    /** The launchable form (ScopeAction: reload with kind 2). */
    constructor(viewModel: GiftShopViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, switchId: Int) : this(viewModel, switchId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (switchId) {
            1 -> viewModel.loadCatalog()
            else -> viewModel.fetchPage(viewModel.selectedTypeId.value)
        }
    }
}
