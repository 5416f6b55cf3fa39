/*
 * Continuation for RecordRepository.updateRecord: on resume the delivered value is kept in result
 * and updateRecord is called again with this object as continuation.
 */
package repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRecordContinuation extends ContinuationImpl {
    public final RecordRepository owner;
    public int state;
    public Object result;

    public UpdateRecordContinuation(RecordRepository recordRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recordRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume.
        this.state |= Integer.MIN_VALUE;
        return owner.updateRecord(
                0, this);
    }
}
