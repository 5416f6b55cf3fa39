/*
 * Continuation for GiftRepository.loadSentGifts: invokeSuspend keeps the delivered value in result
 * and calls loadSentGifts again with this object as its continuation.
 */
package repo;

import app.data.repo.GiftRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSentGiftsContinuation extends ContinuationImpl {
    public final GiftRepository owner;
    public int state;
    public Object result;

    public LoadSentGiftsContinuation(GiftRepository giftRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = giftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 marks a resume.
        this.state |= Integer.MIN_VALUE;
        return owner.loadSentGifts(0, this);
    }
}
