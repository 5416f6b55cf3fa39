/*
 * Continuation object for NewPostViewModel.uploadAndPost, keeping the view model, an
 * OfflineSendItem, the last result and the label bits between suspensions.
 */
package app.comments2;

import com.brirevo.app.data.offline.OfflineSendItem;

public final class OfflineSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NewPostViewModel service;
    public NewPostViewModel currentService;
    public Object result;
    public int labelBits;
    public OfflineSendItem item;

    public OfflineSendContinuation(NewPostViewModel newPostViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = newPostViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Resumption goes through the static uploadAndPost with a null argument, and the function
        // restores its state from this object.
        return NewPostViewModel.uploadAndPost(service, null, this);
    }
}
