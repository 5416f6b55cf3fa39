/*
 * Continuation for GiftRepository.loadReceivedGifts; on resume it records the resumed value in
 * result and re-enters loadReceivedGifts, passing itself as continuation.
 */
package repo;

import app.data.repo.GiftRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadReceivedGiftsContinuation extends ContinuationImpl {
    public final GiftRepository owner;
    public int state;
    public Object result;

    public LoadReceivedGiftsContinuation(GiftRepository giftRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = giftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, keeping the lower bits.
        this.state |= Integer.MIN_VALUE;
        return owner.loadReceivedGifts(0, 0, this);
    }
}
