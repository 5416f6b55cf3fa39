/*
 * Holds the suspension state of BlockApi.addBlock. When the coroutine resumes, invokeSuspend
 * records the delivered value in result and calls addBlock again with itself as continuation.
 */
package repo;

import app.data.repo.BlockApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddBlockContinuation extends ContinuationImpl {
    public final BlockApi owner;
    public int state;
    public Object result;

    public AddBlockContinuation(BlockApi blockApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blockApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.addBlock(0, this);
    }
}
