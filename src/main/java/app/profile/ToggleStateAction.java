/*
 * One-argument callback that flips a Boolean MutableState when enabled is true and does nothing
 * otherwise.
 */
package app.profile;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ToggleStateAction implements Function1 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ ToggleStateAction(MutableState state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).getClass();
        // The argument is only checked to be a Boolean; its value never decides the new state.
        if (this.enabled) {
            MutableState mutableState = this.state;
            // XOR with true negates the current value, so false becomes true and true becomes
            // false.
            mutableState.setValue(((Boolean)mutableState.getValue()).booleanValue() ^ true);
        }
        return Unit.INSTANCE;
    }
}
