package app.comments2;

import gd.Function0;
import tc.Unit;

/**
 * Callback that starts a settle coroutine on the captured scope each time it is invoked.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final qd.x_2 $this_launch;
    public final u.b_2 $state;
    public final float $scrollOffset;
    public final Function0 $update;
    public final w0.s0_2 $store;

    public LaunchCoroutineAction(qd.x_2 scope, u.b_2 state, float scrollOffset, Function0 update, w0.s0_2 store) {
        this.$this_launch = scope;
        this.$state = state;
        this.$scrollOffset = scrollOffset;
        this.$update = update;
        this.$store = store;
    }

    @Override // gd.Function0
    public final Object invoke() {
        SettleCoroutine settleCoroutine = new SettleCoroutine(this.$state, this.$scrollOffset, this.$update, this.$store, null);
        // Passing 3 as the mask leaves the context and start arguments at their defaults; the job
        // is not kept, so it cannot be cancelled here.
        qd.z_2.p(this.$this_launch, null, settleCoroutine, 3);
        return Unit.INSTANCE;
    }
}
