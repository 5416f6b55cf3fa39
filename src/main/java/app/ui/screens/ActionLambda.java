/*
 * Composable body that makes one of four composable calls, chosen by mode, each receiving the
 * stored AppContainer and action callback. The Composer argument is passed through. The caller's
 * changed argument is ignored, and every branch gets updateChangedFlags(1) instead.
 */
package app.ui.screens;

import app.components.ResultKt;
import app.di.AppContainer;
import app.recording.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements Function2 {
    public final int mode;
    public final AppContainer state;
    public final Function0 action;

    public ActionLambda(AppContainer appContainer, Function0 action, int flags, int mode) {
        this.mode = mode;
        this.state = appContainer;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        // Computed once here and shared by whichever branch runs.
        int flags = ComposeUpdater.updateChangedFlags(1);
        switch (this.mode) {
            case 0:
                Dimension.showVoiceScreen(this.state, this.action, current, flags);
                break;
            case 1:
                panels.AboutScreenKt.AboutScreen(this.state, this.action, current, flags);
                break;
            case 2:
                android.support.v4.media.session.b_2.d(this.state, this.action, current, flags);
                break;
            // Any mode other than 0, 1 and 2, including negative ones, shows the password reset
            // screen.
            default:
                app.auth.PasswordResetScreenKt.PasswordResetScreen(this.state, this.action, current, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
