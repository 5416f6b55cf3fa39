/*
 * Continuation for ImRemoteSource.deleteConvo; invokeSuspend saves the incoming value in result
 * and calls deleteConvo again, passing itself as the continuation.
 */
package repo;

import app.data.repo.ImRemoteSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteConvoContinuation extends ContinuationImpl {
    public final ImRemoteSource owner;
    public int state;
    public Object result;

    public DeleteConvoContinuation(ImRemoteSource imRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so state 1 reads as 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return owner.deleteConvo(0, this);
    }
}
