/*
 * Continuation for ProfileViewModel2.checkFriend: when resumed, it keeps the resumed value, sets
 * the resume flag on label and calls checkFriend again with itself, so checkFriend continues from
 * where it suspended.
 */
package app.profile;

public final class ViewModelStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ ProfileViewModel2 viewModel;
    public int label;
    public Object result;
    public ProfileViewModel2 owner;

    public ViewModelStepContinuation(ProfileViewModel2 profileViewModel2, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.viewModel = profileViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the call as resuming the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkFriend(this);
    }
}
