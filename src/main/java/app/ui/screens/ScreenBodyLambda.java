/*
 * Composable two-argument function that draws a snackbar host from the SnackbarHelper it holds.
 * Compose calls invoke with a Composer and a changed-flags number, and the host is drawn from the
 * helper's snackbar field.
 */
package app.ui.screens;

import app.complaint.SnackbarHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.Button;
import androidx.compose.runtime.Composer;

public final class ScreenBodyLambda implements Function2 {
    /**
     * Every value, whether 0 to 19, larger or negative, reaches an identical snackbarHost call, so
     * kind does not change what is drawn.
     */
    public final int kind;
    /**
     * The snackbar field is read on each composition rather than at construction, so its value at
     * that moment is the one shown.
     */
    public final SnackbarHelper host;

    public ScreenBodyLambda(SnackbarHelper snackbarHelper, int i) {
        this.kind = i;
        this.host = snackbarHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every variant renders the snackbar host; recomposition is skipped when nothing changed.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // If the changed value's low bits are 2 and the composer is skipping, this
                    // call is bypassed entirely. For example, 6 skips and 7 redraws.
                    Button.snackbarHost(this.host.snackbar, null, null, composer, 0);
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Button.snackbarHost(this.host.snackbar, null, null, composer, 0);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
