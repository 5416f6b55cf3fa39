/*
 * Continuation for SubscriptionRepository.addSubscription; when resumed it stores the incoming
 * value in result and invokes addSubscription again, passing itself as the continuation.
 */
package repo;

import app.data.repo.SubscriptionRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddSubscriptionContinuation extends ContinuationImpl {
    public final SubscriptionRepository owner;
    public int state;
    public Object result;

    public AddSubscriptionContinuation(SubscriptionRepository subscriptionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the re-entry as a resume; the other state bits survive.
        this.state |= Integer.MIN_VALUE;
        return owner.addSubscription(0, this);
    }
}
