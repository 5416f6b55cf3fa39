/*
 * Two-argument restart callback that runs DateFormatter.profileTabs again with its captured values
 * and the given Composer. The changed argument is only checked to be an Integer. The two flag
 * words passed on are instead derived from the stored padding and spacing through w0.d_2.a0, and
 * flags is forwarded as the last argument.
 */
package app.profile;

import app.di.AppContainer;
import app.screens.DateFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProfileTabsContent implements Function2 {
    public final /* synthetic */ AppContainer repository;
    public final /* synthetic */ int tabIndex;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function1 onBack;
    public final /* synthetic */ Function0 onEdit;
    public final /* synthetic */ Function1 onShare;
    public final /* synthetic */ Function0 onFollow;
    public final /* synthetic */ Function0 onItemClick;
    public final /* synthetic */ Function1 onTabSelected;
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Integer titleRes;
    /**
     * Despite its name, this value is used only as the first flag word for profileTabs, with bit 0
     * set before conversion.
     */
    public final /* synthetic */ int padding;
    /**
     * The second flag word, passed to w0.d_2.a0 without adding any bits.
     */
    public final /* synthetic */ int spacing;
    /**
     * Forwarded unchanged as the final argument of profileTabs.
     */
    public final /* synthetic */ int flags;

    public ProfileTabsContent(AppContainer repository, int tabIndex, boolean enabled, Function0 onRefresh, Function1 onSelect, Function1 onBack, Function0 onEdit, Function1 onShare, Function0 onFollow, Function0 onItemClick, Function1 onTabSelected, Function1 onAction, Function0 onDismiss, Integer titleRes, int padding, int spacing, int flags) {
        this.repository = repository;
        this.tabIndex = tabIndex;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onItemClick = onItemClick;
        this.onTabSelected = onTabSelected;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.titleRes = titleRes;
        this.padding = padding;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // ORing in 1 sets the low bit whatever padding holds. For example, padding 6 becomes 7 and
        // padding 7 stays 7 before w0.d_2.a0.
        int updatedFlags = w0.d_2.a0(this.padding | 1);
        int updatedFlags2 = w0.d_2.a0(this.spacing);
        // Argument order must match profileTabs: the thirteen content values, then titleRes, then
        // the composer, then the two converted words and flags.
        DateFormatter.profileTabs(this.repository, this.tabIndex, this.enabled, this.onRefresh, this.onSelect, this.onBack, this.onEdit, this.onShare, this.onFollow, this.onItemClick, this.onTabSelected, this.onAction, this.onDismiss, this.titleRes, composer, updatedFlags, updatedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
