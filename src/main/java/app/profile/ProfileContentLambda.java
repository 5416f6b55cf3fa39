/*
 * Takes a Composer and a changed value, checks only that the latter is an Integer, and calls
 * MainScreen with the captured repository and eight callbacks. The flags it passes come from
 * w0.d_2.a0(1) rather than from the incoming value.
 */
package app.profile;

import app.di.AppContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block for the profile content. Both branches call MainScreen the same way, so mode
 * does not change the output.
 */
public final class ProfileContentLambda implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function1 onBack;
    public final /* synthetic */ Function0 onEdit;
    public final /* synthetic */ Function0 onShare;
    public final /* synthetic */ Function1 onFollow;
    public final /* synthetic */ Function1 onUnfollow;
    public final /* synthetic */ Function0 onDismiss;

    public /* synthetic */ ProfileContentLambda(AppContainer repository, Function1 onSelect, Function0 onRefresh, Function1 onBack, Function0 onEdit, Function0 onShare, Function1 onFollow, Function1 onUnfollow, Function0 onDismiss, int flags, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onUnfollow = onUnfollow;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            // The default arm is listed first, but Java still matches case 0 before falling back
            // to it, so the order of arms has no effect here.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                ((Integer)changedArg).getClass();
                int updatedFlags = w0.d_2.a0(1);
                // Callbacks go in the same order as the constructor. Swapping two values of the
                // same function type would still compile but would wire the wrong action.
                screens.MainScreenKt.MainScreen(this.repository, this.onSelect, this.onRefresh, this.onBack, this.onEdit, this.onShare, this.onFollow, this.onUnfollow, this.onDismiss, composer, updatedFlags);
                // This break stops the default arm from falling through into case 0, which would
                // call MainScreen a second time in the same pass.
                break;
            }
            // Case 0 is the last arm, so it needs no break.
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                ((Integer)changedArg).getClass();
                int updatedFlags = w0.d_2.a0(1);
                screens.MainScreenKt.MainScreen(this.repository, this.onSelect, this.onRefresh, this.onBack, this.onEdit, this.onShare, this.onFollow, this.onUnfollow, this.onDismiss, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
