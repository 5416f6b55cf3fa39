/*
 * Continuation for BeonApiRepository.addComment: invokeSuspend keeps the resumed value in result
 * and re-enters addComment, passing itself as the continuation.
 */
package repo;

import app.data.repo.BeonApiRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddCommentContinuation extends ContinuationImpl {
    public final BeonApiRepository owner;
    public int state;
    public Object result;

    public AddCommentContinuation(BeonApiRepository postRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE flags a resume and keeps the lower bits.
        this.state |= Integer.MIN_VALUE;
        return owner.addComment(0, null, null, null, this);
    }
}
