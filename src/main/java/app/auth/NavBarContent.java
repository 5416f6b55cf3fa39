/*
 * Renders one of four fixed icons inside a composable slot. Each shared instance carries a kind
 * from 0 to 3, and invoke draws the matching icon with a content description read from string
 * resources through the composer. ComposableLambdas wraps these instances so buttons and toolbars
 * can reuse them as content.
 */
package app.auth;

import metrics.Dimension;
import android.support.v4.media.session.StringResources;
import com.brirevo.app.R;
import icons.CreateIcons;
import kotlin.jvm.functions.Function2;
import links.SettingsItem;
import material.Icon;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PeopleKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class NavBarContent implements Function2 {
    /**
     * These four singletons are the only instances created here, and their kinds 0 to 3 select the
     * branch in invoke.
     */
    public static final NavBarContent friendsAction = new NavBarContent(0);
    public static final NavBarContent searchAction = new NavBarContent(1);
    public static final NavBarContent createAction = new NavBarContent(2);
    public static final NavBarContent closeAction = new NavBarContent(3);

    public final int kind;

    public NavBarContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch takes the Composer as the first argument and the change mask as the second,
        // and returns Unit.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the mask equal 2 and the composer reports it may skip,
                // the group is skipped and no icon is emitted. For example, mask 6 gives 6 & 3 =
                // 2, so it skips whenever skipping is allowed, while mask 1 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The content description is read through the same composer as the icon, so the
                // string lookup runs inside this group.
                Icon.show(PeopleKt.getPeople(Icons.Filled.INSTANCE), StringResources.stringResource(R.string.nav_friends, composer), null, 0, composer, 0, 12);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Icon.show(SettingsItem.searchIcon(), StringResources.stringResource(R.string.cd_search, composer2), null, 0, composer2, 0, 12);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Icon.show(CreateIcons.createIcon(), StringResources.stringResource(R.string.cd_create_post, composer3), null, 0, composer3, 0, 12);
                return Unit.INSTANCE;
            // Kind 3 and any unknown kind draw the close icon.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Icon.show(Dimension.closeIcon(), StringResources.stringResource(R.string.cd_close, composer4), null, 0, composer4, 0, 12);
                return Unit.INSTANCE;
        }
    }
}
