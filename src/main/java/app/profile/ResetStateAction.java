/*
 * Zero-argument callback that first sets loading to false. It then builds a LockToggleCoroutine
 * from repository, page, session and the error state, and passes it with the scope to qd.z_2.p.
 */
package app.profile;

import app.comments2.LockToggleCoroutine;
import app.di.AppContainer;
import app.complaint.SnackbarHelper;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState loading;
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ int page;
    public final /* synthetic */ SnackbarHelper session;
    public final /* synthetic */ MutableState error;

    public /* synthetic */ ResetStateAction(CoroutineScope scope, MutableState loading, AppContainer repository, int page, SnackbarHelper session, MutableState error) {
        this.scope = scope;
        this.loading = loading;
        this.repository = repository;
        this.page = page;
        this.session = session;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // loading is cleared before the coroutine object is created, so it already reads false by
        // the time qd.z_2.p is called.
        this.loading.setValue(Boolean.FALSE);
        // Only the error state is passed in; the loading state is not handed on.
        LockToggleCoroutine lockToggleCoroutine = new LockToggleCoroutine(this.repository, this.page, this.session, this.error, null);
        qd.z_2.p(this.scope, null, lockToggleCoroutine, 3);
        return Unit.INSTANCE;
    }
}
