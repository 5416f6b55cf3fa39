/*
 * Continuation for ProfileViewModel2.load: when resumed, it keeps the resumed value in result,
 * sets the resume flag on label and calls load again with itself, so load can continue from the
 * point where it suspended.
 */
package app.profile;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ ProfileViewModel2 viewModel;
    public int label;
    public Object result;
    public ProfileViewModel2 currentViewModel;
    public ProfileViewModel2 previousViewModel;

    public ActionContinuation(ProfileViewModel2 profileViewModel2, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.viewModel = profileViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the call as resuming the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.load(this);
    }
}
