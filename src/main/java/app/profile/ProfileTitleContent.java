/*
 * Composable body for the profile screen frame. Unless skipping is allowed, it picks a title,
 * decides whether an edit action is offered, and calls ComposeComponents.sheetLayout with a
 * ProfileContent body. The title is the profile's display name from the view model, or the
 * title_profile string resource when there is no profile or no name. The body is a ProfileContent
 * built from onShare, the view model and ten other captured values, and wrapped by e1.f_2.b with a
 * fixed key.
 */
package app.profile;

import android.content.Context;
import android.support.v4.media.session.b_2;
import app.comments2.CommentComposerViewModel;
import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import app.ui3.ComposeComponents;
import com.brirevo.app.R;
import com.brirevo.app.data.api.ProfileDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ProfileTitleContent implements Function2 {
    public final /* synthetic */ ProfileViewModel2 viewModel;
    /**
     * When this is false, sheetLayout receives null in place of onEdit.
     */
    public final /* synthetic */ boolean editable;
    public final /* synthetic */ Function0 onEdit;
    public final /* synthetic */ Function0 onShare;
    public final /* synthetic */ int padding;
    public final /* synthetic */ Context context;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ MutableState tabState;
    public final /* synthetic */ CommentComposerViewModel state;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ SnackbarHelper session;
    public final /* synthetic */ MutableState pagerState;
    public final /* synthetic */ MutableState visible;

    public /* synthetic */ ProfileTitleContent(ProfileViewModel2 viewModel, boolean editable, Function0 onEdit, Function0 onShare, int padding, Context context, Function0 onBack, MutableState tabState, CommentComposerViewModel state, CoroutineScope scope, AppContainer repository, SnackbarHelper session, MutableState pagerState, MutableState visible) {
        this.viewModel = viewModel;
        this.editable = editable;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.padding = padding;
        this.context = context;
        this.onBack = onBack;
        this.tabState = tabState;
        this.state = state;
        this.scope = scope;
        this.repository = repository;
        this.session = session;
        this.pagerState = pagerState;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ProfileViewModel2 profileViewModel2;
        String displayName;
        String title;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 navigationAction;
            profileViewModel2 = this.viewModel;
            // The profile is read from the view model each time this body runs rather than
            // captured, so a profile that loads later changes the title on the next pass.
            ProfileDto profileDto = profileViewModel2.getProfile();
            if (profileDto != null) {
                // A present profile whose display name is null still falls back to the resource
                // title below.
                displayName = profileDto.getDisplayname();
            } else {
                displayName = null;
            }
            // Both title branches run inside this group, so the group opens and closes whether the
            // name or the resource is used.
            composer.startReplaceGroup(48090744);
            // Fall back to the generic profile title when no display name is known.
            if (displayName == null) {
                title = b_2.I(R.string.title_profile, composer);
            } else {
                title = displayName;
            }
            composer.endReplaceGroup();
            // navigationAction stays null for a profile that cannot be edited, and it goes to
            // sheetLayout as the second argument.
            if (this.editable) {
                navigationAction = this.onEdit;
            } else {
                navigationAction = null;
            }
            // These values are copied into locals for the ProfileContent constructor. Its argument
            // order is onShare, the view model, then these ten values in the order shown.
            int padding = this.padding;
            Context context = this.context;
            Function0 onBack = this.onBack;
            MutableState tabState = this.tabState;
            CommentComposerViewModel commentComposerViewModel = this.state;
            CoroutineScope coroutineScope = this.scope;
            AppContainer appContainer = this.repository;
            SnackbarHelper snackbarHelper = this.session;
            MutableState pagerState = this.pagerState;
            MutableState visible = this.visible;
            // A new ProfileContent is created on every pass that is not skipped and is handed to
            // e1.f_2.b with the composer. The two nulls fill the third and fourth sheetLayout
            // slots.
            ComposeComponents.sheetLayout(title, navigationAction, null, null, e1.f_2.b(1269605268, new ProfileContent(this.onShare, profileViewModel2, padding, context, onBack, tabState, commentComposerViewModel, coroutineScope, appContainer, snackbarHelper, pagerState, visible), composer), composer, 24576, 12);
        }
        return Unit.INSTANCE;
    }
}
