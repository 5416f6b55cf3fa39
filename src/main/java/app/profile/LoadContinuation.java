/*
 * Continuation for ProfileViewModel2.loadBlogs: when resumed, it keeps the resumed value in
 * result, sets the resume flag on label and calls loadBlogs again with itself, so loadBlogs can
 * continue from where it suspended.
 */
package app.profile;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ ProfileViewModel2 viewModel;
    public int label;
    public Object result;
    public ProfileViewModel2 currentViewModel;
    public ProfileViewModel2 previousViewModel;

    public LoadContinuation(ProfileViewModel2 profileViewModel2, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.viewModel = profileViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the call as resuming the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBlogs(this);
    }
}
