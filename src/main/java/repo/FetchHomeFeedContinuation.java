/*
 * Continuation for HomeRepository.fetchHomeFeed: on resume it keeps the delivered value in result
 * and calls fetchHomeFeed again with itself as the continuation.
 */
package repo;

import app.data.repo.HomeRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchHomeFeedContinuation extends ContinuationImpl {
    public final HomeRepository owner;
    public HomeRepository sourceOwner;
    public int state;
    public Object result;

    public FetchHomeFeedContinuation(HomeRepository homeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only bit 31 flags the resume and keeps the lower state bits.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchHomeFeed(
                0, 0, null, this);
    }
}
