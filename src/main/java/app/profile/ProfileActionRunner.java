/*
 * Zero-argument callback that runs one of two paths, chosen by mode. Modes 0 to 4 pass the
 * captured scope, a Function0 callback and session to DateFormatter.runAction, together with a
 * BackLambda tagged with the same mode number. Any other mode, including the 5 set by the
 * Function1 constructor, builds a GroupViewModel and passes it with the scope to qd.z_2.p. The
 * action field holds either kind of function, and the mode decides which cast invoke applies, so
 * the two must agree.
 */
package app.profile;

import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import app.groups.GroupViewModel;
import app.screens.DateFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Function;
import kotlin.Unit;

public final class ProfileActionRunner implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ int page;
    public final /* synthetic */ CoroutineScope scope;
    /**
     * Typed as the shared Function supertype because it holds a Function1 when mode is 5 and a
     * Function0 otherwise; invoke casts it to match the mode.
     */
    public final /* synthetic */ Function action;
    public final /* synthetic */ SnackbarHelper session;

    public /* synthetic */ ProfileActionRunner(CoroutineScope scope, AppContainer repository, int page, Function1 action, SnackbarHelper session) {
        // Mode is fixed at 5 here, so invoke always takes the default branch, which expects the
        // Function1 stored below.
        this.mode = 5;
        this.scope = scope;
        this.repository = repository;
        this.page = page;
        this.action = action;
        this.session = session;
    }

    public /* synthetic */ ProfileActionRunner(AppContainer repository, int page, kotlinx.coroutines.CoroutineScope scope, Function0 action, SnackbarHelper session, int mode) {
        // The caller picks the mode. Any value outside 0 to 4 sends invoke to the default branch,
        // which casts action to Function1, so such a mode needs a Function1 here.
        this.mode = mode;
        this.repository = repository;
        this.page = page;
        this.scope = scope;
        this.action = action;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                kotlinx.coroutines.CoroutineScope contextScope = (kotlinx.coroutines.CoroutineScope)this.scope;
                Function0 callback = (Function0)this.action;
                // The BackLambda carries the same number as the mode. For example, mode 2 builds
                // BackLambda(repository, page, null, 2). Cases 0 to 4 differ only in this tag.
                BackLambda backLambda = new BackLambda(this.repository, this.page, null, 0);
                DateFormatter.runAction(contextScope, callback, this.session, backLambda);
                break;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope contextScope = (kotlinx.coroutines.CoroutineScope)this.scope;
                Function0 callback = (Function0)this.action;
                BackLambda backLambda = new BackLambda(this.repository, this.page, null, 1);
                DateFormatter.runAction(contextScope, callback, this.session, backLambda);
                break;
            }
            case 2: {
                kotlinx.coroutines.CoroutineScope contextScope = (kotlinx.coroutines.CoroutineScope)this.scope;
                Function0 callback = (Function0)this.action;
                BackLambda backLambda = new BackLambda(this.repository, this.page, null, 2);
                DateFormatter.runAction(contextScope, callback, this.session, backLambda);
                break;
            }
            case 3: {
                kotlinx.coroutines.CoroutineScope contextScope = (kotlinx.coroutines.CoroutineScope)this.scope;
                Function0 callback = (Function0)this.action;
                BackLambda backLambda = new BackLambda(this.repository, this.page, null, 3);
                DateFormatter.runAction(contextScope, callback, this.session, backLambda);
                break;
            }
            case 4: {
                kotlinx.coroutines.CoroutineScope contextScope = (kotlinx.coroutines.CoroutineScope)this.scope;
                Function0 callback = (Function0)this.action;
                BackLambda backLambda = new BackLambda(this.repository, this.page, null, 4);
                DateFormatter.runAction(contextScope, callback, this.session, backLambda);
                break;
            }
            default: {
                // The default branch casts to Function1, which holds for the first constructor or
                // for a caller that passed a Function1.
                Function1 callback = (Function1)this.action;
                // The trailing 3 goes to GroupViewModel unchanged, and the same constant is passed
                // to qd.z_2.p below.
                GroupViewModel groupViewModel = new GroupViewModel(this.repository, this.page, callback, this.session, null, 3);
                qd.z_2.p(this.scope, null, groupViewModel, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
