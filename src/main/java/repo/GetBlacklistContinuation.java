/*
 * Continuation for GroupRepository.getBlacklist: on resume the incoming value goes into result and
 * getBlacklist is called again with itself as continuation.
 */
package repo;

import app.data.repo.GroupRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBlacklistContinuation extends ContinuationImpl {
    public final GroupRepository owner;
    public int state;
    public Object result;

    public GetBlacklistContinuation(GroupRepository groupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume; the lower bits are unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.getBlacklist(0, this);
    }
}
