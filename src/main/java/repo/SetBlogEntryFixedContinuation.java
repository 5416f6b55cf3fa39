/*
 * Continuation for BeonApiRepository.setBlogEntryFixed; the delivered value goes into result and
 * setBlogEntryFixed is re-entered with this object as its continuation.
 */
package repo;

import app.data.repo.BeonApiRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetBlogEntryFixedContinuation extends ContinuationImpl {
    public final BeonApiRepository owner;
    public int state;
    public Object result;

    public SetBlogEntryFixedContinuation(BeonApiRepository postRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE marks a resume and keeps the lower bits.
        this.state |= Integer.MIN_VALUE;
        return owner.setBlogEntryFixed(0, false, this);
    }
}
