/*
 * Starts a refresh of an AuthViewModel. invoke first marks the model as refreshing, then launches
 * a SetLoadingCoroutine in the model's viewModelScope, so the launched work is tied to that
 * model's scope.
 */
package app.auth;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import concurrent.CoroutineBuilders;
import kotlin.Unit;

public final class RefreshAction implements Function0 {
    public final int kind;
    public final AuthViewModel viewModel;

    public RefreshAction(AuthViewModel authViewModel, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the same two steps.
        switch (this.kind) {
            case 0:
                AuthViewModel authViewModel = this.viewModel;
                // The flag is set before the launch call, so refreshing already reads true before
                // the coroutine body starts.
                authViewModel.setRefreshing(true);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(authViewModel), null, new SetLoadingCoroutine(authViewModel, null, 2), 3);
                return Unit.INSTANCE;
            default:
                AuthViewModel authViewModel2 = this.viewModel;
                authViewModel2.setRefreshing(true);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(authViewModel2), null, new SetLoadingCoroutine(authViewModel2, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
