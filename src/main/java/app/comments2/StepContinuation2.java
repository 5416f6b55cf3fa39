/*
 * Continuation object for CommentComposerViewModel.replaceLocalComment, keeping the view model,
 * the last result and the label bits between suspensions.
 */
package app.comments2;

public final class StepContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CommentComposerViewModel owner;
    public CommentComposerViewModel current;
    public Object result;
    public int labelBits;

    public StepContinuation2(CommentComposerViewModel commentComposerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = commentComposerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Resumes replaceLocalComment on owner with 0 and null arguments; the saved state comes
        // from this object, not from those values.
        return owner.replaceLocalComment(0, null, this);
    }
}
