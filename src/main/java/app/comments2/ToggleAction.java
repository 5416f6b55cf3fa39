/*
 * Writes a constant value into one MutableState when invoked, chosen by id, and returns Unit. Ids
 * 1, 3, 4, 5, 7, 9, 16 and 18 set TRUE, and ids 2, 6, 8, 10, 14, 15, 17, 20, 22 and 23 set FALSE.
 * Ids 0, 11, 12 and 13, and any unlisted id, set null. Ids 19 and 21 flip the current value.
 */
package app.comments2;

import app.complaint.ComplaintUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.compose.runtime.MutableState;


public final class ToggleAction implements Function0 {
    public final int id;
    public final MutableState state;

    public ToggleAction(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (id) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                // The primitive true is boxed to Boolean.TRUE, so it stores the same object as the
                // cases that name the constant.
                state.setValue(true);
                return unit;
            case 2:
                state.setValue(false);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(true);
                return unit;
            case 6:
                state.setValue(false);
                return unit;
            case 7:
                state.setValue(true);
                return unit;
            case 8:
                state.setValue(false);
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(null);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                state.setValue(null);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.TRUE);
                return unit;
            case 17:
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                // Flips the value in place: TRUE becomes FALSE and FALSE becomes TRUE. The state
                // must hold a non-null Boolean, because unboxing a null throws
                // NullPointerException and leaves the state unchanged.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 22:
                {
                    // reading the field makes sure ComplaintUtils is initialised
                    List items = ComplaintUtils.categories;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            // Ids above 23 and negative ids land here and clear the state to null.
            default:
                state.setValue(null);
                return unit;
        }
    }
}
