/*
 * Continuation for UserListViewModel.loadPage. On resume it keeps the result and sets the sign bit
 * of label. It then re-enters loadPage with force false and itself, letting loadPage resume from
 * its saved label.
 */
package app.ui.screens;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public final UserListViewModel owner;
    public boolean force;
    public int label;
    public Object rawResult;
    public UserListViewModel viewModel;

    public LoadPageContinuation(UserListViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPage(false, this);
    }
}
