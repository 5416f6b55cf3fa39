/*
 * Continuation for GroupRepository.createGroup: invokeSuspend records the resumed value in result
 * and re-enters createGroup with itself as the continuation argument.
 */
package repo;

import app.data.repo.GroupRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateGroupContinuation extends ContinuationImpl {
    public final GroupRepository owner;
    public GroupRepository source;
    public int state;
    public Object result;

    public CreateGroupContinuation(GroupRepository groupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower state bits are untouched.
        this.state |= Integer.MIN_VALUE;
        return owner.createGroup(
                null, null, false, null, this);
    }
}
