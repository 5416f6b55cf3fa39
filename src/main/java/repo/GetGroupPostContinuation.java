/*
 * Continuation for BeonApiRepository.getGroupPost; invokeSuspend records the resumed value in
 * result and re-enters getGroupPost, passing itself as the continuation.
 */
package repo;

import app.data.repo.BeonApiRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetGroupPostContinuation extends ContinuationImpl {
    public final BeonApiRepository owner;
    public int state;
    public Object result;

    public GetGroupPostContinuation(BeonApiRepository postRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only bit 31, so state 0 becomes 0x80000000.
        this.state |= Integer.MIN_VALUE;
        return owner.getGroupPost(
                0, this);
    }
}
