/*
 * A no-argument action bound to a GiftShopViewModel. Kind 0 launches a catalog-loading job, and
 * any other kind clears the selected type id.
 */
package app.gift;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import qd.CoroutineBuilders;

import kotlin.Unit;

public final class ScopeAction implements Function0 {
    public final int kind;
    public final GiftShopViewModel viewModel;

    public ScopeAction(GiftShopViewModel giftShopViewModel, int kind) {
        this.kind = kind;
        this.viewModel = giftShopViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GiftShopViewModel giftShopViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(giftShopViewModel), null, new LoadGiftCatalogJob(giftShopViewModel, null, 2), 3);
                return unit;
            default:
                giftShopViewModel.setSelectedTypeId(null);
                return unit;
        }
    }
}
