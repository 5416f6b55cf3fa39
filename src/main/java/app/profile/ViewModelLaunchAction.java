/*
 * Zero-argument callback that marks the SubsViewModel as refreshing. It then passes a new
 * InitialLoadContinuation, built with tag 2, to qd.z_2.p together with u0_2.k(viewModel). Both
 * switch arms do the same thing, so kind never changes the result.
 */
package app.profile;

import androidx.lifecycle.u0_2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewModelLaunchAction implements Function0 {
    public final /* synthetic */ SubsViewModel viewModel;
    public final /* synthetic */ int kind;

    public /* synthetic */ ViewModelLaunchAction(SubsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SubsViewModel subsViewModel;
        switch (this.kind) {
            default: {
                subsViewModel = this.viewModel;
                // setRefreshing(true) runs before the load object is built and handed on.
                subsViewModel.setRefreshing(true);
                qd.z_2.p(u0_2.k(subsViewModel), null, new InitialLoadContinuation(subsViewModel, null, 2), 3);
                // This break stops the default arm from falling into case 0, which would start a
                // second load.
                break;
            }
            case 0: {
                subsViewModel = this.viewModel;
                subsViewModel.setRefreshing(true);
                qd.z_2.p(u0_2.k(subsViewModel), null, new InitialLoadContinuation(subsViewModel, null, 2), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
