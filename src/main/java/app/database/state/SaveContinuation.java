/*
 * Keeps the suspended state of CommentRequest.save. On resumption it stores the result, sets the
 * sign bit of suspendFlags, and calls save on the owning CommentRequest with a null first argument
 * and itself. Passing itself keeps the loader and source fields reachable.
 */
package app.database.state;

import coroutines.Continuation;

public final class SaveContinuation extends Continuation {

    public final CommentRequest store;

    public Pipeline loader;

    public CommentRequest source;

    public Object suspendResult;

    public int suspendFlags;

    public SaveContinuation(
            CommentRequest store,
            Continuation continuation
    ) {
        super(continuation);
        this.store = store;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return store.save(null, this);
    }
}
