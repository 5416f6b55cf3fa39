package app.complaint;

import com.brirevo.app.R;

// Composable lambda bodies: kind 0 draws nothing, kind 1 draws the back arrow icon.
public final class BackIconComposable implements gd.p_2 {
    /**
     * Both instances are shared and hold no other state, so either one can be reused anywhere.
     */
    public static final BackIconComposable EMPTY = new BackIconComposable(0);
    public static final BackIconComposable BACK_ICON = new BackIconComposable(1);
    public final int kind;

    public BackIconComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        tc.t_2 unit = tc.t_2.a;
        switch (kind) {
            case 0:
                {
                    w0.o_2 composer = (w0.o_2) obj;
                    // Even the empty body checks the skip bits so the composer sees a consistent
                    // call.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    }
                    return unit;
                }
            default:
                {
                    w0.o_2 composer = (w0.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        // The content description is looked up as a string resource on each draw,
                        // so it follows the current locale.
                        s0.x1_2.b(ArrowBack(), android.support.v4.media.session.b_2.I(R.string.cd_back, composer),
                                null, 0L, composer, 0, 12);
                    }
                    return unit;
                }
        }
    }

    // Builds the back arrow vector once and caches it.
    private static v1.e_2 ArrowBack() {
        // Built on first use and cached in a static; there is no lock, so two threads racing here
        // only build equal vectors twice.
        v1.e_2 imageVector = na.a_2.f;
        if (imageVector == null) {
            // The second argument marks the icon as auto-mirrored, so it flips in right-to-left
            // layouts.
            v1.d_2 builder = new v1.d_2("AutoMirrored.Filled.ArrowBack", true);
            int defaultFill = v1.z_2.a;
            p1.v0_2 drawStyle = new p1.v0_2(p1.v_2.b);
            e5.c_2 pathBuilder = new e5.c_2(3, false);
            // Arrow outline on the 24-unit grid: start at (20,11), draw to the point at x=4, y=12,
            // come back and close at height 2.
            pathBuilder.q(20.0F, 11.0F);
            pathBuilder.m(7.83F);
            pathBuilder.p(5.59F, -5.59F);
            pathBuilder.o(12.0F, 4.0F);
            pathBuilder.p(-8.0F, 8.0F);
            pathBuilder.p(8.0F, 8.0F);
            pathBuilder.p(1.41F, -1.41F);
            pathBuilder.o(7.83F, 13.0F);
            pathBuilder.m(20.0F);
            pathBuilder.w(-2.0F);
            pathBuilder.i();
            v1.d_2.a(builder, pathBuilder.c, drawStyle);
            imageVector = builder.b();
            na.a_2.f = imageVector;
        }
        return imageVector;
    }
}
