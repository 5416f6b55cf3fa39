/*
 * Acts as a two-argument callback. On each call it builds a DragSettleCoroutine from the captured
 * Animatable, offset, the HapticFeedback held in $dragDelta and the MutableState, and hands it to
 * qd.z_2.p together with the captured CoroutineScope.
 */
package app.comments2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScrollLaunchFunction implements Function2 {
    public final kotlinx.coroutines.CoroutineScope $this_launch;
    public final androidx.compose.animation.core.Animatable $state;
    public final float $scrollOffset;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback $dragDelta;
    public final androidx.compose.runtime.MutableState $store;

    public ScrollLaunchFunction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable state, float scrollOffset, androidx.compose.ui.hapticfeedback.HapticFeedback dragDelta, androidx.compose.runtime.MutableState store) {
        this.$this_launch = scope;
        this.$state = state;
        this.$scrollOffset = scrollOffset;
        this.$dragDelta = dragDelta;
        this.$store = store;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object change, Object dragAmount) {
        // The first argument is ignored. The second must be a Number and is converted with
        // floatValue, so Int and Float amounts both work, while any other type throws
        // ClassCastException.
        DragSettleCoroutine dragSettleCoroutine = new DragSettleCoroutine(this.$state, ((Number) dragAmount).floatValue(), this.$scrollOffset, this.$dragDelta, this.$store, null);
        qd.z_2.p(this.$this_launch, null, dragSettleCoroutine, 3);
        return Unit.INSTANCE;
    }
}
