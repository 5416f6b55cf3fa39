package app.group.ui;

import auth.AuthRepository;
import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import app.login.LoginComposables;
import app.profile.ProfileComposables;
import app.ui.GroupComposables;
import com.brirevo.app.data.api.GroupMemberDto;
import com.brirevo.app.data.api.ProfileDto;

/**
 * Restart body for one of four screens; kind fixes how data, payload and extra are cast, so a
 * mismatched constructor throws ClassCastException.
 */
public final class MultiActionContent implements gd.p_2 {
    public final int kind;
    public final Object data;
    public final gd.a_2 onAction;
    public final Object payload;
    public final Object extra;

    public MultiActionContent(Object data, gd.a_2 onAction, gd.a_2 payload, gd.a_2 extra, int changed, int kind) {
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
                GroupMemberDto groupMemberDto = (GroupMemberDto) this.data;
                gd.a_2 payloadAction = (gd.a_2) this.payload;
                gd.a_2 extraAction = (gd.a_2) this.extra;
                ((Integer) changedValue).intValue();
                GroupComposables.memberDialog(groupMemberDto, this.onAction, payloadAction, extraAction, (w0.o_2) composer, w0.d_2.a0(1));
                break;
            case 1:
                AppContainer appContainer = (AppContainer) this.data;
                gd.l_2 onSelect = (gd.l_2) this.extra;
                gd.a_2 onPayload = (gd.a_2) this.payload;
                ((Integer) changedValue).intValue();
                GroupComposables.groupListScreen(appContainer, onSelect, this.onAction, onPayload, (w0.o_2) composer, w0.d_2.a0(1));
                break;
            case 2:
                AppContainer profileContainer = (AppContainer) this.data;
                ProfileDto profileDto = (ProfileDto) this.payload;
                SnackbarHelper snackbarHelper = (SnackbarHelper) this.extra;
                ((Integer) changedValue).intValue();
                // 513 sets the force bit 1 plus a fixed stability bit for this screen; passing a
                // different value changes skipping.
                ProfileComposables.profileScreen(profileContainer, profileDto, snackbarHelper, this.onAction, (w0.o_2) composer, w0.d_2.a0(513));
                break;
            default:
                AuthRepository authRepository = (AuthRepository) this.data;
                gd.a_2 firstAction = (gd.a_2) this.payload;
                gd.a_2 secondAction = (gd.a_2) this.extra;
                ((Integer) changedValue).intValue();
                // 9 is force bit 1 plus a fixed stability bit for the login screen.
                LoginComposables.loginScreen(authRepository, this.onAction, firstAction, secondAction, (w0.o_2) composer, w0.d_2.a0(9));
                break;
        }
        return tc.t_2.a;
    }

    /**
     * Profile screen form; kind is always 2 here.
     */
    public MultiActionContent(AppContainer appContainer, ProfileDto profileDto, SnackbarHelper snackbarHelper, gd.a_2 onAction, int changed) {
        this.kind = 2;
        this.data = appContainer;
        this.payload = profileDto;
        this.extra = snackbarHelper;
        this.onAction = onAction;
    }

    /**
     * Group list form; kind is always 1, with the select callback held in extra.
     */
    public MultiActionContent(AppContainer appContainer, gd.l_2 onSelect, gd.a_2 onAction, gd.a_2 payload, int changed) {
        this.kind = 1;
        this.data = appContainer;
        this.extra = onSelect;
        this.onAction = onAction;
        this.payload = payload;
    }
}
