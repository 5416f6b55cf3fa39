/*
 * Continuation for ImRemoteSource.editPm: resuming saves the incoming value into result and calls
 * editPm again with itself as its continuation.
 */
package repo;

import app.data.repo.ImRemoteSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditPmContinuation extends ContinuationImpl {
    public final ImRemoteSource owner;
    public int state;
    public Object result;

    public EditPmContinuation(ImRemoteSource imRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 to mark a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.editPm(0, null, this);
    }
}
