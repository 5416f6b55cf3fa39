/*
 * Continuation object for CommentComposerViewModel.sendOfflineItem, keeping the view model, an
 * OfflineSendItem, a Serializable payload, an int of saved state and the last result between
 * suspensions.
 */
package app.comments2;

import com.brirevo.app.data.offline.OfflineSendItem;

import java.io.Serializable;

public final class SendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CommentComposerViewModel owner;
    public CommentComposerViewModel current;
    public Object result;
    public int flagBits;
    public OfflineSendItem item;
    public Serializable payload;
    public int stateBits;

    public SendContinuation(CommentComposerViewModel commentComposerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = commentComposerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.flagBits |= Integer.MIN_VALUE;
        // The label field here is flagBits rather than labelBits; the call passes nulls and lets
        // sendOfflineItem read its progress from this object.
        return CommentComposerViewModel.sendOfflineItem(owner, null, null, this);
    }
}
