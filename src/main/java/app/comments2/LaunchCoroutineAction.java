/*
 * Acts as a no-argument callback that starts a settle step each time it runs. It builds a
 * SettleCoroutine from the captured Animatable, offset, update callback and MutableState, and
 * hands it to qd.z_2.p together with the captured CoroutineScope.
 */
package app.comments2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchCoroutineAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope $this_launch;
    public final androidx.compose.animation.core.Animatable $state;
    public final float $scrollOffset;
    public final Function0 $update;
    public final androidx.compose.runtime.MutableState $store;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable state, float scrollOffset, Function0 update, androidx.compose.runtime.MutableState store) {
        this.$this_launch = scope;
        this.$state = state;
        this.$scrollOffset = scrollOffset;
        this.$update = update;
        this.$store = store;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new SettleCoroutine with a null continuation is created on every call, so repeated
        // invocations each start their own run instead of sharing one.
        SettleCoroutine settleCoroutine = new SettleCoroutine(this.$state, this.$scrollOffset, this.$update, this.$store, null);
        qd.z_2.p(this.$this_launch, null, settleCoroutine, 3);
        return Unit.INSTANCE;
    }
}
