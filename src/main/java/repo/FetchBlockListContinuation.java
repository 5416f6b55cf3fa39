/*
 * Continuation for BlockApi.fetchBlockList; invokeSuspend records the resumed value in result and
 * re-enters fetchBlockList, passing itself as its only argument.
 */
package repo;

import app.data.repo.BlockApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBlockListContinuation extends ContinuationImpl {
    public final BlockApi owner;
    public BlockApi source;
    public int state;
    public Object result;

    public FetchBlockListContinuation(BlockApi blockApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blockApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchBlockList(this);
    }
}
