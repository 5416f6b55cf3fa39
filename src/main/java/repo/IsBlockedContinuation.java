/*
 * Continuation for BlockApi.isBlocked; on resume it records the delivered value in result and
 * re-enters isBlocked with this object as its continuation.
 */
package repo;

import app.data.repo.BlockApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsBlockedContinuation extends ContinuationImpl {
    public final BlockApi owner;
    public int index;
    public int state;
    public Object result;

    public IsBlockedContinuation(BlockApi blockApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blockApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume.
        this.state |= Integer.MIN_VALUE;
        return owner.isBlocked(0, this);
    }
}
