/*
 * Continuation object for CommentViewModel.loadPostState, keeping two view model references, the
 * last result and the label bits between suspensions.
 */
package app.comments2;

public final class PageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CommentViewModel owner;
    public CommentViewModel previous;
    public CommentViewModel current;
    public Object result;
    public int labelBits;

    public PageContinuation(CommentViewModel commentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = commentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Each resume re-enters loadPostState on owner with this object, which carries the
        // progress made so far.
        return owner.loadPostState(this);
    }
}
