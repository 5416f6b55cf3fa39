/*
 * Two-argument callback that takes a Composer and a changed value and draws UserCommentScreen
 * again from its nine captured arguments, returning Unit.
 */
package app.profile;

import app.di.AppContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block for the profile body. It replays UserCommentScreen with the same captured
 * arguments when recomposition is needed.
 */
public final class ProfileBodyContent implements Function2 {
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ int tabIndex;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function1 onBack;
    public final /* synthetic */ Function1 onEdit;
    public final /* synthetic */ Function1 onShare;
    public final /* synthetic */ Function1 onFollow;
    public final /* synthetic */ Integer titleRes;

    public ProfileBodyContent(AppContainer repository, int tabIndex, Function0 onRefresh, Function1 onSelect, Function1 onBack, Function1 onEdit, Function1 onShare, Function1 onFollow, Integer titleRes, int flags) {
        this.repository = repository;
        this.tabIndex = tabIndex;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The incoming changed value is only checked to be an Integer: the cast followed by
        // getClass throws on null. The flags passed on come from w0.d_2.a0(1) instead, so every
        // replay uses the same value.
        int updatedFlags = w0.d_2.a0(1);
        // Arguments reach UserCommentScreen in constructor order, with the composer and the flags
        // last.
        screens.UserCommentScreenKt.UserCommentScreen(this.repository, this.tabIndex, this.onRefresh, this.onSelect, this.onBack, this.onEdit, this.onShare, this.onFollow, this.titleRes, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
