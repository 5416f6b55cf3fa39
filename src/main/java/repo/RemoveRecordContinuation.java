/*
 * Continuation for RecordRepository.removeRecord: invokeSuspend keeps the resumed value in result
 * and calls removeRecord again, passing itself as the continuation.
 */
package repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveRecordContinuation extends ContinuationImpl {
    public final RecordRepository owner;
    public int state;
    public Object result;

    public RemoveRecordContinuation(RecordRepository recordRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recordRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 flags a resume; state 0 becomes 0x80000000.
        this.state |= Integer.MIN_VALUE;
        return owner.removeRecord(
                0, this);
    }
}
