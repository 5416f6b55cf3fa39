/*
 * Composable body that lays out the profile list. Unless the composer can skip, it builds a
 * full-size, padded modifier and item spacing from Dimens, then passes them, the captured
 * LazyListState and a list-content callback to id.a_2.e. The callback is a ProfileListContent
 * built from most captured values and kept in the composer's remembered slot. It is rebuilt only
 * when one of nineteen checked inputs changes or the slot is empty. The five MutableState holders
 * go into ProfileListContent but are not checked, so a new holder object on its own does not
 * rebuild the callback.
 */
package app.profile;

import androidx.compose.foundation.layout.b_2;
import app.comments2.CommentComposerViewModel;
import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import app.theme.Dimens;
import com.brirevo.app.data.api.ProfileDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ProfileHeaderContent implements Function2 {
    public final /* synthetic */ androidx.compose.foundation.lazy.LazyListState pageContext;
    public final /* synthetic */ ProfileDto profile;
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ int tabIndex;
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ SnackbarHelper session;
    public final /* synthetic */ ProfileViewModel2 viewModel;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ Function1 onTabSelected;
    public final /* synthetic */ Function1 onFollow;
    public final /* synthetic */ CommentComposerViewModel state;
    public final /* synthetic */ Integer titleRes;
    public final /* synthetic */ String username;
    public final /* synthetic */ String avatarUrl;
    public final /* synthetic */ String bio;
    public final /* synthetic */ String location;
    public final /* synthetic */ Function1 onBack;
    public final /* synthetic */ Function0 onEdit;
    public final /* synthetic */ Function1 onShare;
    public final /* synthetic */ androidx.compose.runtime.MutableIntState pagerState;
    public final /* synthetic */ MutableState selectedTab;
    public final /* synthetic */ MutableState loading;
    public final /* synthetic */ MutableState error;
    public final /* synthetic */ MutableState visible;

    public /* synthetic */ ProfileHeaderContent(androidx.compose.foundation.lazy.LazyListState pageContext, ProfileDto profile, Function1 onAction, int tabIndex, AppContainer repository, SnackbarHelper session, ProfileViewModel2 viewModel, Function0 onRefresh, CoroutineScope scope, Function1 onTabSelected, Function1 onFollow, CommentComposerViewModel state, Integer titleRes, String username, String avatarUrl, String bio, String location, Function1 onBack, Function0 onEdit, Function1 onShare, androidx.compose.runtime.MutableIntState pagerState, MutableState selectedTab, MutableState loading, MutableState error, MutableState visible) {
        this.pageContext = pageContext;
        this.profile = profile;
        this.onAction = onAction;
        this.tabIndex = tabIndex;
        this.repository = repository;
        this.session = session;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
        this.scope = scope;
        this.onTabSelected = onTabSelected;
        this.onFollow = onFollow;
        this.state = state;
        this.titleRes = titleRes;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.bio = bio;
        this.location = location;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.pagerState = pagerState;
        this.selectedTab = selectedTab;
        this.loading = loading;
        this.error = error;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        // changed is a bit set, and the skip test below reads only its two low bits.
        int changed = ((Number)changedArg).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxSize(1.0F) is applied first, and the result is then handed to b_2.h together
            // with Dimens.contentPadding().
            Modifier modifier = b_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), Dimens.contentPadding());
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = a0.j.a;
            // The gap between list items comes from Dimens.itemSpacing() through a0.j.g.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = a0.j.g(Dimens.itemSpacing());
            // The replace group with a fixed key brackets the remembered-slot read and update, and
            // it is closed by endReplaceGroup below on the non-skip path.
            composer.startReplaceGroup(-1421079267);
            // Uses the non-short-circuit | so every changed or changedInstance call runs, because
            // each one also records its argument in the composer. changedInstance compares by
            // reference (repository, session, viewModel, scope, state), while changed compares by
            // equality.
            boolean invalid = composer.changed(this.profile) | composer.changed(this.onAction) | composer.changed(this.tabIndex) | composer.changedInstance(this.repository) | composer.changedInstance(this.session) | composer.changedInstance(this.viewModel) | composer.changed(this.onRefresh) | composer.changedInstance(this.scope) | composer.changed(this.onTabSelected) | composer.changed(this.onFollow) | composer.changedInstance(this.state) | composer.changed(this.titleRes) | composer.changed(this.username) | composer.changed(this.avatarUrl) | composer.changed(this.bio) | composer.changed(this.location) | composer.changed(this.onBack) | composer.changed(this.onEdit) | composer.changed(this.onShare);
            Object remembered = composer.rememberedValue();
            // Rebuild the list content only when an input changed or nothing is remembered yet.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // ProfileListContent takes the captured values in its own order, which differs
                // from this class's fields, so match them by position when editing.
                remembered = new ProfileListContent(this.viewModel, this.state, this.titleRes, this.username, this.avatarUrl, this.bio, this.location, this.onBack, this.profile, this.repository, this.session, this.onAction, this.tabIndex, this.onRefresh, this.scope, this.onTabSelected, this.onFollow, this.pagerState, this.selectedTab, this.loading, this.error, this.onEdit, this.visible, this.onShare);
                // Storing the new callback means the next pass reuses it unless an input changes.
                composer.updateRememberedValue(remembered);
            }
            Function1 content = (Function1)remembered;
            // The skip path never opens this group, so only this branch must close it.
            composer.endReplaceGroup();
            // The remembered callback becomes the list content, and pageContext is passed as the
            // list state.
            id.a_2.e(modifier, this.pageContext, null, spacing, null, null, false, content, composer, 24576, 236);
        }
        return Unit.INSTANCE;
    }
}
