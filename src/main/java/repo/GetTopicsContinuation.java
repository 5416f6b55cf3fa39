/*
 * Continuation for GroupRepository.getTopics: invokeSuspend stores the resumed value in result and
 * calls getTopics again, passing itself as the continuation.
 */
package repo;

import app.data.repo.GroupRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTopicsContinuation extends ContinuationImpl {
    public final GroupRepository owner;
    public int state;
    public Object result;

    public GetTopicsContinuation(GroupRepository groupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE sets bit 31 and keeps the rest.
        this.state |= Integer.MIN_VALUE;
        return owner.getTopics(
                0, 0, 0, this);
    }
}
