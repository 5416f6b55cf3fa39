/*
 * Continuation for SubsViewModel.loadSubscriptions: when resumed, it keeps the resumed value, sets
 * the resume flag on label and calls loadSubscriptions again with itself.
 */
package app.profile;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ SubsViewModel viewModel;
    public boolean enabled;
    public int label;
    public Object result;
    public SubsViewModel owner;

    public ToggleContinuation(SubsViewModel subsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.viewModel = subsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the call as resuming the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always the literal false, whatever the enabled field holds.
        return this.viewModel.loadSubscriptions(false, this);
    }
}
