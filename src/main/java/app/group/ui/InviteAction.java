/*
 * Runs one of two group follow-ups when invoked. Kind 0 shows a fixed snackbar message and reloads
 * the group; any other kind starts a coroutine that receives the snackbar through an a8.c_2
 * wrapper built with 3.
 */
package app.group.ui;

import app.complaint.SnackbarHelper;

public final class InviteAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GroupDetailViewModel viewModel;
    public final SnackbarHelper snackbar;

    public InviteAction(GroupDetailViewModel groupDetailViewModel, SnackbarHelper snackbarHelper, int kind) {
        this.kind = kind;
        this.viewModel = groupDetailViewModel;
        this.snackbar = snackbarHelper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GroupDetailViewModel groupDetailViewModel = this.viewModel;
                // Saving is cleared and refreshing is set before the reload starts, the same
                // sequence StateAction kinds 0 and 2 run one after the other.
                groupDetailViewModel.isSaving.setValue(false);
                this.snackbar.showMessage("Приглашения отправлены");
                groupDetailViewModel.setRefreshing(true);
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel), null, new GroupLoadCoroutine(groupDetailViewModel, null, 2), 3);
                break;
            default:
                a8.c_2 callback = new a8.c_2(this.snackbar, 3);
                qd.z_2.p(androidx.lifecycle.u0_2.k(this.viewModel), null, new androidx.lifecycle.k0_2(this.viewModel, callback, null, 2), 3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
