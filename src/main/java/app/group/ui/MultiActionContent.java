/*
 * Re-invokes one of four screens or rows when called with a composer, chosen by kind. Kind 0 draws
 * AdminRow for a group member, kinds 1 and 2 draw StartScreen or ActionsRow for an app container,
 * and other kinds draw loginScreen for an auth repository. The untyped data, payload and extra
 * slots are cast back to the types the chosen branch expects, so their contents must match the
 * kind. Kinds 1 and 2 have their own constructors, which fill the slots with the right types.
 */
package app.group.ui;

import auth.AuthRepository;
import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import app.login.LoginComposables;
import com.brirevo.app.data.api.GroupMemberDto;
import com.brirevo.app.data.api.ProfileDto;

public final class MultiActionContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the GroupMemberDto, AppContainer or AuthRepository that the branch for kind casts it
     * to.
     */
    public final Object data;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Object payload;
    public final Object extra;

    /**
     * Meant for kinds whose payload and extra are both Function0, namely 0 and any value from 3
     * up. With kind 1 or 2, the cast of data or extra in invoke throws ClassCastException unless
     * the objects happen to fit.
     */
    public MultiActionContent(Object data, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 payload, kotlin.jvm.functions.Function0 extra, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.onAction = onAction;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (this.kind) {
            case 0:
                // Each branch reads its slots first, then casts the second argument to Integer,
                // then draws.
                GroupMemberDto groupMemberDto = (GroupMemberDto) this.data;
                kotlin.jvm.functions.Function0 payloadAction = (kotlin.jvm.functions.Function0) this.payload;
                kotlin.jvm.functions.Function0 extraAction = (kotlin.jvm.functions.Function0) this.extra;
                ((Integer) changedValue).intValue();
                app.members.MemberRowsKt.AdminRow(groupMemberDto, this.onAction, payloadAction, extraAction, (androidx.compose.runtime.Composer) composer, w0.d_2.a0(1));
                break;
            case 1:
                // StartScreen receives extra, the Function1, before onAction, and payload after
                // it.
                AppContainer appContainer = (AppContainer) this.data;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.extra;
                kotlin.jvm.functions.Function0 onPayload = (kotlin.jvm.functions.Function0) this.payload;
                ((Integer) changedValue).intValue();
                layouts.StartScreenKt.StartScreen(appContainer, onSelect, this.onAction, onPayload, (androidx.compose.runtime.Composer) composer, w0.d_2.a0(1));
                break;
            case 2:
                AppContainer profileContainer = (AppContainer) this.data;
                ProfileDto profileDto = (ProfileDto) this.payload;
                SnackbarHelper snackbarHelper = (SnackbarHelper) this.extra;
                ((Integer) changedValue).intValue();
                // ActionsRow is called on DateFormatter.INSTANCE with the profile and snackbar
                // taken from payload and extra.
                na.DateFormatter.INSTANCE.ActionsRow(profileContainer, profileDto, snackbarHelper, this.onAction, (androidx.compose.runtime.Composer) composer, w0.d_2.a0(513));
                break;
            default:
                AuthRepository authRepository = (AuthRepository) this.data;
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.payload;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.extra;
                ((Integer) changedValue).intValue();
                // loginScreen gets onAction first, then payload and extra as its second and third
                // callbacks.
                LoginComposables.loginScreen(authRepository, this.onAction, firstAction, secondAction, (androidx.compose.runtime.Composer) composer, w0.d_2.a0(9));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public MultiActionContent(AppContainer appContainer, ProfileDto profileDto, SnackbarHelper snackbarHelper, kotlin.jvm.functions.Function0 onAction, int changed) {
        this.kind = 2;
        this.data = appContainer;
        this.payload = profileDto;
        this.extra = snackbarHelper;
        this.onAction = onAction;
    }

    /**
     * Unlike the general constructor, the Function1 argument lands in extra and the last Function0
     * lands in payload.
     */
    public MultiActionContent(AppContainer appContainer, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 payload, int changed) {
        this.kind = 1;
        this.data = appContainer;
        this.extra = onSelect;
        this.onAction = onAction;
        this.payload = payload;
    }
}
