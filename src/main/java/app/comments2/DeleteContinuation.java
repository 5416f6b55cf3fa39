/*
 * Continuation object for CommentComposerViewModel.sendWithCaptcha: it stores that function's
 * saved locals, result and state bits across suspensions and routes each resume back into it.
 */
package app.comments2;

import java.io.Serializable;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CommentComposerViewModel owner;
    public CommentComposerViewModel current;
    public Object result;
    public int labelBits;
    public int stateBits;
    public Serializable payload;

    public DeleteContinuation(CommentComposerViewModel commentComposerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = commentComposerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // The arguments are null here; on resumption the function takes its progress from this
        // continuation's fields.
        return CommentComposerViewModel.sendWithCaptcha(owner, null, null, this);
    }
}
