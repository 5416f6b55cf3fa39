/*
 * Wraps a MutableState in a no-argument action whose effect is chosen by kind. Most kinds reset
 * the state to null or false, kinds 13 and 18 set it to true, and kind 2 toggles a boolean. Kinds
 * 10, 11, 15 and 16 hand the state to DateFormatter.setFlag. Each call writes once and returns
 * Unit, so an instance can be remembered and passed wherever a Function0 is expected, as
 * ToolbarContent does with kind 1.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import formatting.DateFormatter;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class StateUpdater implements Function0 {
    /**
     * The kind must suit the state's value type. Null-writing kinds fit any nullable state, but
     * kind 2 casts the current value to Boolean and so needs a state holding a boolean.
     */
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 8, 14, 19, 23, 25, 26 and 27 clear the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Toggle: a current false becomes true and true becomes false. The value is
                // unboxed first, so a null value would throw here.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 and 15 pass true and kinds 11 and 16 pass false to
                // DateFormatter.setFlag instead of writing the value directly.
                DateFormatter.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 11:
                DateFormatter.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 and 18 are the only ones that write true directly.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                DateFormatter.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 16:
                DateFormatter.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind not listed, including 29 and above or a negative kind, writes false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
