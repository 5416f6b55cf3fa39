/*
 * Adapts one of two composable calls to a two-argument Compose content lambda, and the constructor
 * used decides which call runs. Mode 0 forwards a container, flag, string and integer to
 * UriFileHelper.upload. Mode 1 forwards a list, integer, callback and flag to OptionPicker.show.
 * The shared fields hold different types depending on the mode, so the casts in invoke hold only
 * for the fields set by the constructor that chose the mode.
 */
package app.nav;

import app.di.AppContainer;
import app.files.UriFileHelper;
import app.selection.OptionPicker;

import java.util.List;

public final class ParamAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object subject;
    public final int tick;
    public final Object content;
    public final boolean postIssue;

    /**
     * Fixes the mode to 0; the final integer parameter is not stored.
     */
    public ParamAction(AppContainer appContainer, boolean z, String str, int i, int i2) {
        this.mode = 0;
        this.subject = appContainer;
        this.postIssue = z;
        this.content = str;
        this.tick = i;
    }

    /**
     * Fixes the mode to 1; as with the first constructor, the final integer is not stored.
     */
    public ParamAction(List list, int i, kotlin.jvm.functions.Function1 function1, boolean z, int i2) {
        this.mode = 1;
        this.subject = list;
        this.tick = i;
        this.content = function1;
        this.postIssue = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // The changed value passed on is computed from the constant 1, not taken from
                    // the second argument of invoke.
                    int i = w0.d_2.a0(1);
                    UriFileHelper.upload((AppContainer) this.subject, this.postIssue, (String) this.content, this.tick, composer, i);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int i3 = w0.d_2.a0(1);
                    OptionPicker.show((List) this.subject, this.tick, (kotlin.jvm.functions.Function1) this.content, this.postIssue, composer, i3);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
