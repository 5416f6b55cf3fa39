/*
 * Keeps the state of a suspended GiftShopViewModel.fetchPage call. On resumption it stores the
 * result, sets the sign bit of label and calls fetchPage again, passing itself as the
 * continuation.
 */
package app.gift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final GiftShopViewModel viewModel;
    public GiftShopViewModel owner;
    public Object result;
    public int label;

    public OwnerContinuation(GiftShopViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchPage(null, this);
    }
}
