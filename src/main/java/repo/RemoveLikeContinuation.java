/*
 * Continuation used while LikeApi.toggleLike is suspended; resuming saves the delivered value in
 * result and re-enters toggleLike with this object as continuation.
 */
package repo;

import app.data.repo.LikeApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveLikeContinuation extends ContinuationImpl {
    public final LikeApi owner;
    public int state;
    public Object result;

    public RemoveLikeContinuation(LikeApi likeApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = likeApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume.
        this.state |= Integer.MIN_VALUE;
        return owner.toggleLike(
                0, null, this);
    }
}
