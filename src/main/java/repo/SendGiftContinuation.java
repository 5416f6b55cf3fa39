package repo;

import app.data.repo.GiftRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of GiftRepository.sendGift between a suspension and its resumption.
 */
public final class SendGiftContinuation extends ContinuationImpl {
    public final GiftRepository owner;
    public int state;
    public Object result;

    public SendGiftContinuation(GiftRepository giftRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = giftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result and sets the sign bit on state to mark a resume.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.sendGift(
                0, 0, null, false, this);
    }
}
