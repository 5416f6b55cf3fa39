/*
 * Zero-argument callback that, each time it runs, builds a fresh ProfileToggleAction from its six
 * captured values and passes it with the captured scope to qd.z_2.p, then returns Unit.
 */
package app.profile;

import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LaunchAction implements Function0 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ int page;
    public final /* synthetic */ ProfileViewModel2 viewModel;
    public final /* synthetic */ SnackbarHelper session;

    public /* synthetic */ LaunchAction(CoroutineScope scope, boolean enabled, AppContainer repository, int page, ProfileViewModel2 viewModel, SnackbarHelper session) {
        this.scope = scope;
        this.enabled = enabled;
        this.repository = repository;
        this.page = page;
        this.viewModel = viewModel;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        // A new ProfileToggleAction is made on every call, so no state carries over between two
        // runs of this callback; null fills its last constructor slot.
        ProfileToggleAction profileToggleAction = new ProfileToggleAction(this.enabled, this.repository, this.page, this.viewModel, this.session, null);
        // The trailing 3 is passed unchanged on every call.
        qd.z_2.p(this.scope, null, profileToggleAction, 3);
        return Unit.INSTANCE;
    }
}
