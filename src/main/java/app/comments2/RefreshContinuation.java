/*
 * Continuation object for CommentComposerViewModel.refreshComments, keeping the view model, the
 * last result and the label bits between suspensions.
 */
package app.comments2;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CommentComposerViewModel owner;
    public CommentComposerViewModel current;
    public Object result;
    public int labelBits;

    public RefreshContinuation(CommentComposerViewModel commentComposerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = commentComposerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Each resume calls refreshComments on owner with this object, so the function picks up
        // from its saved label.
        return owner.refreshComments(this);
    }
}
