/*
 * Continuation for GroupRepository.addToBlacklist: invokeSuspend keeps the resumed value in result
 * and calls addToBlacklist again with itself as continuation.
 */
package repo;

import app.data.repo.GroupRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddToBlacklistContinuation extends ContinuationImpl {
    public final GroupRepository owner;
    public int state;
    public Object result;

    public AddToBlacklistContinuation(GroupRepository groupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 to mark a resume, leaving the lower bits intact.
        this.state |= Integer.MIN_VALUE;
        return owner.addToBlacklist(0, 0, this);
    }
}
