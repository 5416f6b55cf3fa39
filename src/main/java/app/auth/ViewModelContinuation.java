/*
 * Holds the suspended state of AuthViewModel.refresh. invokeSuspend stores the value it resumes
 * with, sets the sign bit of suspendFlags, and calls refresh(false, this) again. Because it passes
 * itself, refresh can read the stored result and the model and refreshing fields.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public final AuthViewModel viewModel;
    public AuthViewModel model;
    public boolean refreshing;
    public Object suspendResult;
    public int suspendFlags;

    public ViewModelContinuation(AuthViewModel authViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.viewModel.refresh(false, this);
    }
}
