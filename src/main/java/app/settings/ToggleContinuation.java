package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of the suspended load call between resumptions.
 */
public final class ToggleContinuation extends ContinuationImpl {
    public BlockListViewModel L$0;
    public BlockListViewModel L$1;
    public Object result;
    public int label;
    public final BlockListViewModel owner;

    public ToggleContinuation(BlockListViewModel blockListViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = blockListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells load that it is being resumed, not freshly called.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
