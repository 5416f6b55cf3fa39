/*
 * Starts a PrefetchCoroutine in the given scope when invoked, handing it the container and both
 * integer states. The mode chosen at construction becomes the coroutine's own index: 0 for mode 0
 * and 1 for any other value.
 */
package app.nav;

import app.di.AppContainer;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppContainer repository;
    public final androidx.compose.runtime.MutableIntState stateA;
    public final androidx.compose.runtime.MutableIntState stateB;

    public LaunchAction(kotlinx.coroutines.CoroutineScope scope, AppContainer appContainer, androidx.compose.runtime.MutableIntState stateA, androidx.compose.runtime.MutableIntState stateB, int i) {
        this.mode = i;
        this.scope = scope;
        this.repository = appContainer;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PrefetchCoroutine prefetchCoroutine = new PrefetchCoroutine(this.repository, this.stateA, this.stateB, 0);
                // Both branches make the same launch call with the same arguments; the only
                // difference is the index given to PrefetchCoroutine.
                qd.z_2.p(this.scope, null, prefetchCoroutine, 3);
                break;
            default:
                PrefetchCoroutine prefetchCoroutine2 = new PrefetchCoroutine(this.repository, this.stateA, this.stateB, 1);
                qd.z_2.p(this.scope, null, prefetchCoroutine2, 3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
