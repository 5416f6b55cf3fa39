/*
 * Continuation object for NewPostViewModel.sendWithRetry; besides the view model, result and label
 * bits, it keeps a Context and an OfflineSendItem across suspensions.
 */
package app.comments2;

import android.content.Context;

import com.brirevo.app.data.offline.OfflineSendItem;

public final class OfflineEnqueueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NewPostViewModel service;
    public NewPostViewModel currentService;
    public Object result;
    public int labelBits;
    public Context context;
    public OfflineSendItem item;

    public OfflineEnqueueContinuation(NewPostViewModel newPostViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = newPostViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // The arguments are null; the resumed function restores what it needs from this object's
        // fields.
        return NewPostViewModel.sendWithRetry(service, null, null, null, this);
    }
}
