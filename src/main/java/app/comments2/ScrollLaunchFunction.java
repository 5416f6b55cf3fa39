package app.comments2;

import gd.Function2;
import tc.Unit;

/**
 * Drag callback; each drag amount launches its own settle coroutine with the captured offset and
 * state.
 */
public final class ScrollLaunchFunction implements Function2 {
    public final qd.x_2 $this_launch;
    public final u.b_2 $state;
    public final float $scrollOffset;
    public final w1.a_2 $dragDelta;
    public final w0.s0_2 $store;

    public ScrollLaunchFunction(qd.x_2 scope, u.b_2 state, float scrollOffset, w1.a_2 dragDelta, w0.s0_2 store) {
        this.$this_launch = scope;
        this.$state = state;
        this.$scrollOffset = scrollOffset;
        this.$dragDelta = dragDelta;
        this.$store = store;
    }

    @Override // gd.Function2
    public final Object invoke(Object change, Object dragAmount) {
        // Only the drag amount is used; the change argument is ignored.
        DragSettleCoroutine dragSettleCoroutine = new DragSettleCoroutine(this.$state, ((Number) dragAmount).floatValue(), this.$scrollOffset, this.$dragDelta, this.$store, null);
        qd.z_2.p(this.$this_launch, null, dragSettleCoroutine, 3);
        return Unit.INSTANCE;
    }
}
