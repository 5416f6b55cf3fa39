/*
 * Continuation for ImRemoteSource.loadHistory; resuming saves the delivered value in result and
 * re-enters loadHistory with this object as the continuation.
 */
package repo;

import app.data.repo.ImRemoteSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadHistoryContinuation extends ContinuationImpl {
    public final ImRemoteSource owner;
    public int state;
    public Object result;

    public LoadHistoryContinuation(ImRemoteSource imRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume by setting bit 31.
        this.state |= Integer.MIN_VALUE;
        return owner.loadHistory(0, 0, this);
    }
}
