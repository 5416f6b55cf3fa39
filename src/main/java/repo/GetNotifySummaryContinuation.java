/*
 * Continuation for NotifyApi.getNotifySummary; the incoming value is saved in result and
 * getNotifySummary is re-entered with itself as the continuation.
 */
package repo;

import app.data.repo.NotifyApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetNotifySummaryContinuation extends ContinuationImpl {
    public final NotifyApi owner;
    public int state;
    public Object result;

    public GetNotifySummaryContinuation(NotifyApi notifyApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notifyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume by setting the sign bit.
        this.state |= Integer.MIN_VALUE;
        return owner.getNotifySummary(this);
    }
}
