/*
 * Turns one view-model operation into a no-argument action, chosen by kind. The options are flag
 * setters for saving and blocked state, a refresh, a load, two guarded next-page loads and an
 * unguarded data load, each on the captured GroupDetailViewModel.
 */
package app.group.ui;

public final class StateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GroupDetailViewModel viewModel;

    public StateAction(GroupDetailViewModel groupDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = groupDetailViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kind 0 clears isSaving and the default sets it; kind 1 clears isBlocked and kind 4 sets
        // it. Any value from 8 up lands in the default and sets isSaving true.
        switch (this.kind) {
            case 0:
                this.viewModel.isSaving.setValue(false);
                return unit;
            case 1:
                this.viewModel.isBlocked.setValue(false);
                return unit;
            case 2:
                GroupDetailViewModel groupDetailViewModel = this.viewModel;
                // The flag is set before the launch, so it is already true when the coroutine
                // starts. Kind 3 does the same with setLoading and mode 1.
                groupDetailViewModel.setRefreshing(true);
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel), null, new GroupLoadCoroutine(groupDetailViewModel, null, 2), 3);
                return unit;
            case 3:
                GroupDetailViewModel groupDetailViewModel2 = this.viewModel;
                groupDetailViewModel2.setLoading(true);
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel2), null, new GroupLoadCoroutine(groupDetailViewModel2, null, 1), 3);
                return unit;
            case 4:
                this.viewModel.isBlocked.setValue(true);
                return unit;
            case 5:
                GroupDetailViewModel groupDetailViewModel3 = this.viewModel;
                // Launches nothing while isInitialLoading is true or membersHasMore is false. Mode
                // 1 starts only when isInitialLoading is false and membersHasMore is true.
                if (!((Boolean) groupDetailViewModel3.isInitialLoading.getValue()).booleanValue() && ((Boolean) groupDetailViewModel3.membersHasMore.getValue()).booleanValue()) {
                    qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel3), null, new GroupDataCoroutine(groupDetailViewModel3, null, 1), 3);
                }
                return unit;
            case 6:
                GroupDetailViewModel groupDetailViewModel4 = this.viewModel;
                // The topics page is guarded by isLoadingMore instead, and starts mode 2 only when
                // topicsHasMore is true.
                if (!((Boolean) groupDetailViewModel4.isLoadingMore.getValue()).booleanValue() && ((Boolean) groupDetailViewModel4.topicsHasMore.getValue()).booleanValue()) {
                    qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel4), null, new GroupDataCoroutine(groupDetailViewModel4, null, 2), 3);
                }
                return unit;
            case 7:
                GroupDetailViewModel groupDetailViewModel5 = this.viewModel;
                // Mode 0 starts with no guard and no flag change.
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel5), null, new GroupDataCoroutine(groupDetailViewModel5, null, 0), 3);
                return unit;
            default:
                this.viewModel.isSaving.setValue(true);
                return unit;
        }
    }
}
