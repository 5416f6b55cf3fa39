/*
 * Holds the resumption state for the view model's suspending search. When the awaited value
 * arrives, invokeSuspend stores it in result and re-enters search with this object, always passing
 * false for the boolean.
 */
package app.ui.screens;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public UserSearchViewModel state;
    public boolean checked;
    public Object result;
    public int labelBits;
    public final UserSearchViewModel viewModel;

    public LoadContinuation(UserSearchViewModel userSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        return this.viewModel.search(false, this);
    }
}
