package repo;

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
        // Stores the result and sets the sign bit on state to mark a resume. Here the continuation
        // is not the last argument, unlike the other calls.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.sendGift(
                0, 0, null, this, false);
    }
}
