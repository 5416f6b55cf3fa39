/*
 * Continuation object for GroupTopicCommentViewModel.loadPost, holding the saved view model, the
 * last result and the label bits between suspensions.
 */
package app.comments2;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GroupTopicCommentViewModel savedViewModel;
    public Object result;
    public int labelBits;
    public final GroupTopicCommentViewModel viewModel;

    public LoadContinuation(GroupTopicCommentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Each resume calls loadPost on the stored view model with this object, so the call
        // continues from the saved state.
        return viewModel.loadPost(this);
    }
}
