/*
 * Continuation for ImRemoteSource.markRead: the resumed value goes into result and markRead is
 * called again, passing this object as the continuation.
 */
package repo;

import app.data.repo.ImRemoteSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkReadContinuation extends ContinuationImpl {
    public final ImRemoteSource owner;
    public int state;
    public Object result;

    public MarkReadContinuation(ImRemoteSource imRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.markRead(0, this);
    }
}
