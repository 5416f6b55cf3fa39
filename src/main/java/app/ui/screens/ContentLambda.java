/*
 * Composable body that calls ProfileScreen, ReplyScreen or PostScreen depending on mode, passing
 * the stored container, index and callbacks. The untyped value field is cast per mode: Integer for
 * modes 0 and 1, Function1 for any other mode. A value of the wrong type therefore fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package app.ui.screens;

import app.di.AppContainer;
import views.ProfileScreenKt;
import sections.PostScreenKt;
import sections.ReplyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int mode;
    public final AppContainer state;
    public final int index;
    public final Function0 primary;
    public final Function1 content;
    public final Function0 secondary;
    public final Function0 tertiary;
    public final Object value;

    public ContentLambda(AppContainer appContainer, int index, Function0 primary, Function1 content, Function0 secondary, Function0 tertiary, Object value, int flags, int mode) {
        this.mode = mode;
        this.state = appContainer;
        this.index = index;
        this.primary = primary;
        this.content = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // All three branches replace the caller's changed argument with
                // updateChangedFlags(1); here the flags come first, ahead of the index.
                ProfileScreenKt.ProfileScreen(ComposeUpdater.updateChangedFlags(1), this.index, this.primary, this.secondary, this.tertiary, this.content, (Integer) this.value, this.state, (Composer) composer);
                break;
            case 1:
                Integer selected = (Integer) this.value;
                int itemFlags = ComposeUpdater.updateChangedFlags(1);
                ReplyScreenKt.ReplyScreen(this.index, itemFlags, this.primary, this.secondary, this.tertiary, this.content, selected, this.state, (Composer) composer);
                break;
            default:
                Function1 filter = (Function1) this.value;
                int detailFlags = ComposeUpdater.updateChangedFlags(1);
                // PostScreen takes the container first and the flags last, unlike the two screens
                // above.
                PostScreenKt.PostScreen(this.state, this.index, this.primary, this.content, this.secondary, this.tertiary, filter, (Composer) composer, detailFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This shorter constructor always sets mode 0, so its Integer value matches the ProfileScreen
     * cast; here the index arrives as the last parameter.
     */
    public ContentLambda(AppContainer appContainer, Function1 content, Function0 primary, Function0 secondary, Function0 tertiary, Integer value, int flags, int index) {
        this.mode = 0;
        this.state = appContainer;
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.value = value;
        this.index = index;
    }
}
