/*
 * Continuation for HomeRepository.setHomeType; resuming records the incoming value in result and
 * re-enters setHomeType, passing itself as the continuation.
 */
package repo;

import app.data.repo.HomeRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetHomeTypeContinuation extends ContinuationImpl {
    public final HomeRepository owner;
    public int state;
    public Object result;

    public SetHomeTypeContinuation(HomeRepository homeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 to mark a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.setHomeType(null, this);
    }
}
