package app.group.ui;

import app.icons.SettingsItem;
import app.ui.GroupComposables;
import com.brirevo.app.R;

/**
 * Static composable bodies, picked by kind; each skips when the changed bits are 2 and the
 * composer allows skipping.
 */
public final class ContentComposable implements gd.p_2 {
    public static final ContentComposable groupTitleContent = new ContentComposable(0);
    public static final ContentComposable communitiesContent = new ContentComposable(1);
    public static final ContentComposable createGroupContent = new ContentComposable(2);
    public static final ContentComposable defaultContent = new ContentComposable(3);
    public final int kind;

    public ContentComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        tc.t_2 unit = tc.t_2.a;
        switch (this.kind) {
            case 0:
                w0.o_2 composer = (w0.o_2) composerValue;
                // Low two bits equal to 2 mean the inputs are unchanged; only then may the body be
                // skipped with O().
                if ((((Number) changed).intValue() & 3) != 2 || !composer.B()) {
                    // builds the share icon once and caches it
                    v1.e_2 shareIcon = android.support.v4.media.session.b_2.s;
                    // The icon is built once and stored in a static field, so later compositions
                    // reuse it.
                    if (shareIcon == null) {
                        v1.d_2 builder = new v1.d_2("Filled.Share", false);
                        int defaultFillType = v1.z_2.a;
                        p1.v0_2 fill = new p1.v0_2(p1.v_2.b);
                        e5.c_2 path = new e5.c_2(3, false);
                        // Path commands in a 24-unit viewport; changing any number reshapes the
                        // icon.
                        path.q(18.0F, 16.08F);
                        path.k(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                        path.o(8.91F, 12.7F);
                        path.k(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                        path.t(-0.04F, -0.47F, -0.09F, -0.7F);
                        path.p(7.05F, -4.11F);
                        path.k(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                        path.k(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        path.t(-1.34F, -3.0F, -3.0F, -3.0F);
                        path.t(-3.0F, 1.34F, -3.0F, 3.0F);
                        path.k(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                        path.o(8.04F, 9.81F);
                        path.j(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                        path.k(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.t(1.34F, 3.0F, 3.0F, 3.0F);
                        path.k(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                        path.p(7.12F, 4.16F);
                        path.k(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                        path.k(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                        path.k(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
                        path.t(-1.31F, -2.92F, -2.92F, -2.92F);
                        path.i();
                        v1.d_2.a(builder, path.c, fill);
                        shareIcon = builder.b();
                        android.support.v4.media.session.b_2.s = shareIcon;
                    }
                    // The description is read from resources so it follows the locale.
                    s0.x1_2.b(shareIcon, android.support.v4.media.session.b_2.I(R.string.cd_share, composer), null, 0L, composer, 0, 12);
                    return unit;
                }
                composer.O();
                return unit;
            case 1:
                w0.o_2 composer2 = (w0.o_2) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.B()) {
                    t3.w1_2.e(android.support.v4.media.session.b_2.I(R.string.title_communities, composer2), null, null, null, null, composer2, 0, 30);
                    return unit;
                }
                composer2.O();
                return unit;
            case 2:
                w0.o_2 composer3 = (w0.o_2) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.B()) {
                    // The description literal is fixed and does not follow the app locale.
                    s0.x1_2.b(GroupComposables.createCommunityIcon(), "Создать сообщество", null, 0L, composer3, 48, 12);
                    return unit;
                }
                composer3.O();
                return unit;
            default:
                w0.o_2 composer4 = (w0.o_2) composerValue;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.B()) {
                    s0.x1_2.b(SettingsItem.icon(), null, null, 0L, composer4, 48, 12);
                    return unit;
                }
                composer4.O();
                return unit;
        }
    }
}
