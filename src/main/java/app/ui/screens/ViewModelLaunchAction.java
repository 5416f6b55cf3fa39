/*
 * No-argument action that marks the list view model as refreshing and then starts a
 * ScopedFlagSuspendLambda coroutine, variant 2, in that model's scope.
 */
package app.ui.screens;

import androidx.lifecycle.u0_2;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLaunchAction implements Function0 {
    /**
     * Both branches do the same thing, so any kind value gives the same refresh.
     */
    public final int kind;
    public final UserListViewModel viewModel;

    public ViewModelLaunchAction(UserListViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                UserListViewModel viewModel = this.viewModel;
                // The flag is set before launch, so it is already true when the coroutine is
                // started.
                viewModel.setRefreshing(true);
                CoroutineBuilders.launch(u0_2.k(viewModel), null, new ScopedFlagSuspendLambda(viewModel, 2), 3);
                break;
            }
            default: {
                UserListViewModel viewModel = this.viewModel;
                viewModel.setRefreshing(true);
                CoroutineBuilders.launch(u0_2.k(viewModel), null, new ScopedFlagSuspendLambda(viewModel, 2), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
