/*
 * Draws one of four small composable pieces, chosen by kind: a cached share icon, a sheet layout
 * titled from R.string.title_communities, an add icon and a search icon. The four static instances
 * cover kinds 0 to 3 and are handed to lambda holders such as EmptyStateItem and DialogLambdas.
 * Each branch casts the first argument to Composer and then either draws or, when the composer
 * reports it may skip, jumps to the end of its group.
 */
package app.group.ui;

import com.brirevo.app.R;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public static final ContentComposable groupTitleContent = new ContentComposable(0);
    public static final ContentComposable communitiesContent = new ContentComposable(1);
    public static final ContentComposable createGroupContent = new ContentComposable(2);
    public static final ContentComposable defaultContent = new ContentComposable(3);
    /**
     * Selects the branch in invoke. Any value above 2 falls through to the search icon, so new
     * ContentComposable(9) behaves like defaultContent.
     */
    public final int kind;

    public ContentComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // Drawing happens unless the two low bits of changed equal 2 and the composer is
                // skipping. With changed 6, 6 & 3 = 2, so it skips if the composer allows it; with
                // changed 1 it always draws.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // builds the share icon once and caches it
                    androidx.compose.ui.graphics.vector.ImageVector shareIcon = android.support.v4.media.session.b_2.s;
                    // The icon lives in the static field b_2.s, so the path is built on the first
                    // draw only and every later draw reuses that vector.
                    if (shareIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Filled.Share", false);
                        int defaultFillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Relative commands are measured from the previous end point, so dropping
                        // or reordering one moves every later point of the outline.
                        path.moveTo(18.0F, 16.08F);
                        path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                        path.lineTo(8.91F, 12.7F);
                        path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                        path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
                        path.lineToRelative(7.05F, -4.11F);
                        path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                        path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                        path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
                        path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                        path.lineTo(8.04F, 9.81F);
                        path.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                        path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                        path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                        path.lineToRelative(7.12F, 4.16F);
                        path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                        path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                        path.curveToRelative(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
                        path.reflectiveCurveToRelative(-1.31F, -2.92F, -2.92F, -2.92F);
                        path.close();
                        // The nodes and fill must be attached before build(), otherwise the cached
                        // vector would hold no path.
                        v1.d_2.a(builder, path.getNodes(), fill);
                        shareIcon = builder.build();
                        android.support.v4.media.session.b_2.s = shareIcon;
                    }
                    // Unlike the add and search icons, this one takes its description from the
                    // R.string.cd_share resource and passes 0 rather than 48 in the flags slot.
                    s0.x1_2.b(shareIcon, android.support.v4.media.session.b_2.I(R.string.cd_share, composer), null, 0L, composer, 0, 12);
                    return unit;
                }
                // skipToGroupEnd lets the composer keep what this group drew last time instead of
                // drawing it again.
                composer.skipToGroupEnd();
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Only the title is supplied; the four remaining slots are passed null.
                    app.ui3.ComposeComponents.sheetLayout(android.support.v4.media.session.b_2.I(R.string.title_communities, composer2), null, null, null, null, composer2, 0, 30);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The description here is a fixed string literal rather than a resource, so it
                    // does not follow the device language.
                    s0.x1_2.b(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Создать сообщество", null, 0L, composer3, 48, 12);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // The search icon is drawn with a null description.
                    s0.x1_2.b(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, 0L, composer4, 48, 12);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
        }
    }
}
