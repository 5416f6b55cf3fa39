/*
 * Continuation for SubscriptionRepository.loadFollowers; on resume it keeps the incoming value in
 * result and re-enters loadFollowers with itself as the continuation.
 */
package repo;

import app.data.repo.SubscriptionRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFollowersContinuation extends ContinuationImpl {
    public final SubscriptionRepository owner;
    public int state;
    public Object result;

    public LoadFollowersContinuation(SubscriptionRepository subscriptionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE flags the resume; the lower state bits are preserved.
        this.state |= Integer.MIN_VALUE;
        return owner.loadFollowers(0, this);
    }
}
