package app.nav;

import app.di.AppContainer;

/**
 * Starts a prefetch coroutine in the given scope; mode 0 passes 0 to it and any other mode passes
 * 1.
 */
public final class LaunchAction implements gd.a_2 {
    public final int mode;
    public final vd.e_2 scope;
    public final AppContainer repository;
    public final w0.w0_2 stateA;
    public final w0.w0_2 stateB;

    public LaunchAction(vd.e_2 scope, AppContainer appContainer, w0.w0_2 stateA, w0.w0_2 stateB, int i) {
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
                PrefetchCoroutine prefetchCoroutine = new PrefetchCoroutine(this.repository, this.stateA, this.stateB, null, 0);
                // The trailing 3 means defaults are used for the two omitted launch options.
                qd.z_2.p(this.scope, null, prefetchCoroutine, 3);
                break;
            default:
                PrefetchCoroutine prefetchCoroutine2 = new PrefetchCoroutine(this.repository, this.stateA, this.stateB, null, 1);
                qd.z_2.p(this.scope, null, prefetchCoroutine2, 3);
                break;
        }
        return tc.t_2.a;
    }
}
