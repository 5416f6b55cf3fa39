/*
 * A two-argument function that emits one of two composables from a stored route, action and
 * Modifier. Kind 0 calls CommonHelpers.inputLabel with a String action. Kind 1 calls
 * ComposeComponents.errorView with a Function0 action. Unit is always returned.
 */
package app.login;

import app.ui3.CommonHelpers;
import app.ui3.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final int kind;

    /**
     * Typed as Object because it holds a String in kind 0 and a Function0 in kind 1, and invoke
     * casts it accordingly.
     */
    public final Object action;

    public final String route;

    public final androidx.compose.ui.Modifier state;

    public final int changed;

    public InputFieldLambda(String route, String action, androidx.compose.ui.Modifier state, int changed) {
        this.kind = 0;
        this.route = route;
        this.action = action;
        this.state = state;
        this.changed = changed;
    }

    /**
     * The int i parameter is not stored. This constructor always produces kind 1.
     */
    public InputFieldLambda(String route, Function0 action, androidx.compose.ui.Modifier state, int i, int changed) {
        this.kind = 1;
        this.route = route;
        this.action = action;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String action = (String) this.action;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // Kind 0 sets bit 0 of changed before calling w0.d_2.a0; for example, 4 becomes 5.
                int changedAll = w0.d_2.a0(this.changed | 1);
                CommonHelpers.inputLabel(route, action, state, composer2, changedAll);
                break;
            }
            default: {
                Function0 action = (Function0) this.action;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // Kind 1 passes a0(1) and gives this.changed to errorView as a separate final
                // argument.
                int changedAll = w0.d_2.a0(1);
                ComposeComponents.errorView(route, action, state, composer2, changedAll, this.changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
