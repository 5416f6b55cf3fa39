/*
 * No-argument callback that starts one of two block-list jobs on a BlockListViewModel. Action 0
 * sets the submitting flag and launches LoadBlockedUsersJob with argument 2. Any other action sets
 * the loading flag and launches the same job with argument 1. Each flag is set before its launch,
 * so it is already true when the job begins, and both jobs run in the view model scope.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import coroutines.CoroutineBuilders;

import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final BlockListViewModel viewModel;
    public final int action;

    public ToggleAction(BlockListViewModel blockListViewModel, int i) {
        this.action = i;
        this.viewModel = blockListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                BlockListViewModel blockListViewModel = this.viewModel;
                blockListViewModel.setSubmitting(true);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(blockListViewModel), null, new LoadBlockedUsersJob(blockListViewModel, null, 2), 3);
                return Unit.INSTANCE;
            default:
                BlockListViewModel blockListViewModel2 = this.viewModel;
                blockListViewModel2.setLoading(true);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(blockListViewModel2), null, new LoadBlockedUsersJob(blockListViewModel2, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
