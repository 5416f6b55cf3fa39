/*
 * Composable body for two icons. MAIL_OUTLINE (index 0) draws a mail-outline vector with the
 * cd_invite description. SEARCH (index 1, or any other index) draws SettingsItem's search icon
 * with the cd_search description. The mail vector is built on first use and stored in
 * IconCache.mailOutlineIcon, so later compositions skip the path building. Both branches hand the
 * icon and its localized description to ZoomState.showIcon.
 */
package app.ui.screens;

import com.brirevo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.Colors;
import androidx.compose.ui.graphics.SolidColor;
import links.SettingsItem;
import material.ZoomState;
import iconcache.IconCache;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class ComposableIconLambda implements Function2 {
    public static final ComposableIconLambda MAIL_OUTLINE = new ComposableIconLambda(0);
    public static final ComposableIconLambda SEARCH = new ComposableIconLambda(1);

    public final int index;

    public ComposableIconLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        int changed = ((Number) changedFlags).intValue();
        // In Compose's changed bits, low bits equal to 2 mean no input changed; if the composer
        // also allows skipping, the whole group is skipped and its earlier output is kept.
        if ((changed & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            switch (this.index) {
                case 0:
                    ImageVector mailIcon;
                    ImageVector cached = IconCache.mailOutlineIcon;
                    // A null cache field means the vector has not been built yet in this process.
                    if (cached == null) {
                        // Built once, then cached
                        ImageVector.Builder builder = v1.d_2.invoke("Outlined.MailOutline", false);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor drawStyle = p1.NamesKt.v0_2(Colors.DEFAULT_FILL);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Outer outline in path units: from (20,4) left to (4,4), then a rounded
                        // corner to (2.01,6), down to (2,18), rounded to (4,20), right 16 to
                        // (20,20), rounded to (22,18), up to (22,6), and rounded back to (20,4).
                        pathBuilder.moveTo(20.0f, 4.0f);
                        pathBuilder.lineTo(4.0f, 4.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.lineTo(2.0f, 18.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(22.0f, 6.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        // Inner cut-out: the rectangle from (4,8) to (20,18), whose top edge dips
                        // in a V from (4,8) down to (12,13) and back up to (20,8).
                        pathBuilder.moveTo(20.0f, 18.0f);
                        pathBuilder.lineTo(4.0f, 18.0f);
                        pathBuilder.lineTo(4.0f, 8.0f);
                        pathBuilder.lineToRelative(8.0f, 5.0f);
                        pathBuilder.lineToRelative(8.0f, -5.0f);
                        pathBuilder.verticalLineToRelative(10.0f);
                        pathBuilder.close();
                        // Envelope flap: a triangle with top corners (4,6) and (20,6) and its apex
                        // at (12,11).
                        pathBuilder.moveTo(12.0f, 11.0f);
                        pathBuilder.lineTo(4.0f, 6.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.lineToRelative(-8.0f, 5.0f);
                        pathBuilder.close();
                        v1.d_2.a(builder, pathBuilder.getNodes(), drawStyle);
                        ImageVector built = builder.build();
                        // Stored before use, so the next call takes the cached branch.
                        IconCache.mailOutlineIcon = built;
                        mailIcon = built;
                    } else {
                        mailIcon = cached;
                    }
                    String cdInvite = android.support.v4.media.session.b_2.I(R.string.cd_invite, c);
                    ZoomState.showIcon(mailIcon, cdInvite, null, 0L, c, 0, 12);
                    break;
                default:
                    ImageVector searchIcon = SettingsItem.searchIcon();
                    String cdSearch = android.support.v4.media.session.b_2.I(R.string.cd_search, c);
                    ZoomState.showIcon(searchIcon, cdSearch, null, 0L, c, 0, 12);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
