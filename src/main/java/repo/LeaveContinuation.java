/*
 * Continuation for ImRemoteSource.leave; invokeSuspend stores the resumed value in result and
 * re-enters leave, passing itself as the continuation.
 */
package repo;

import app.data.repo.ImRemoteSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeaveContinuation extends ContinuationImpl {
    public final ImRemoteSource owner;
    public int state;
    public Object result;

    public LeaveContinuation(ImRemoteSource imRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 flags a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.leave(0, this);
    }
}
