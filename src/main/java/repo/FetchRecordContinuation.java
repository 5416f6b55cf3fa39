/*
 * Continuation for RecordRepository.fetchRecord; the resumed value is stored in result and
 * fetchRecord is re-entered with this object as the continuation.
 */
package repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRecordContinuation extends ContinuationImpl {
    public final RecordRepository owner;
    public int state;
    public Object result;

    public FetchRecordContinuation(RecordRepository recordRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recordRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchRecord(
                0, this);
    }
}
