package app.profile;

import androidx.compose.foundation.layout.b_2;
import app.comments2.CommentComposerViewModel;
import app.complaint.SnackbarHelper;
import app.di.AppContainer;
import app.theme.Dimens;
import com.brirevo.app.data.api.ProfileDto;
import gd.Function0;
import gd.Function1;
import gd.Function2;
import i1.Modifier;
import qd.CoroutineScope;
import tc.Unit;
import w0.MutableState;

/**
 * Composable content for the profile screen. It lays out a padded list and hands it a remembered
 * builder that holds every callback and state the header needs.
 */
public final class ProfileHeaderContent implements Function2 {
    public final /* synthetic */ b0.c0_2 pageContext;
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
    public final /* synthetic */ w0.w0_2 pagerState;
    public final /* synthetic */ MutableState selectedTab;
    public final /* synthetic */ MutableState loading;
    public final /* synthetic */ MutableState error;
    public final /* synthetic */ MutableState visible;

    public /* synthetic */ ProfileHeaderContent(b0.c0_2 pageContext, ProfileDto profile, Function1 onAction, int tabIndex, AppContainer repository, SnackbarHelper session, ProfileViewModel2 viewModel, Function0 onRefresh, CoroutineScope scope, Function1 onTabSelected, Function1 onFollow, CommentComposerViewModel state, Integer titleRes, String username, String avatarUrl, String bio, String location, Function1 onBack, Function0 onEdit, Function1 onShare, w0.w0_2 pagerState, MutableState selectedTab, MutableState loading, MutableState error, MutableState visible) {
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
        w0.o_2 composer = (w0.o_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            Modifier modifier = b_2.h(a0.v_2.a(i1.n_2.a), Dimens.contentPadding);
            a0.b_2 arrangement = a0.j.a;
            a0.g_2 spacing = a0.j.g(Dimens.itemSpacing);
            composer.U(-1421079267);
            // Each input goes into the invalidation check, so replacing any one of them rebuilds
            // the builder. A field left out here keeps a stale copy inside the remembered lambda.
            boolean invalid = composer.f(this.profile) | composer.f(this.onAction) | composer.d(this.tabIndex) | composer.h(this.repository) | composer.h(this.session) | composer.h(this.viewModel) | composer.f(this.onRefresh) | composer.h(this.scope) | composer.f(this.onTabSelected) | composer.f(this.onFollow) | composer.h(this.state) | composer.f(this.titleRes) | composer.f(this.username) | composer.f(this.avatarUrl) | composer.f(this.bio) | composer.f(this.location) | composer.f(this.onBack) | composer.f(this.onEdit) | composer.f(this.onShare);
            Object remembered = composer.K();
            // Rebuild the list content only when an input changed or nothing is remembered yet.
            if (invalid || remembered == w0.l_2.a) {
                remembered = new ProfileHeaderLambda(this.viewModel, this.state, this.titleRes, this.username, this.avatarUrl, this.bio, this.location, this.onBack, this.profile, this.repository, this.session, this.onAction, this.tabIndex, this.onRefresh, this.scope, this.onTabSelected, this.onFollow, this.pagerState, this.selectedTab, this.loading, this.error, this.onEdit, this.visible, this.onShare);
                // The new builder is stored in the composer's slot so later recompositions can
                // reuse it.
                composer.e0(remembered);
            }
            Function1 content = (Function1)remembered;
            // This closes the group opened by U(-1421079267). The open and close calls must stay
            // paired, or the slot table loses alignment.
            composer.p(false);
            id.a_2.e(modifier, this.pageContext, null, spacing, null, null, false, content, composer, 24576, 236);
        }
        return Unit.a;
    }
}
