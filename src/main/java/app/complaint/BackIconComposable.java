/*
 * Supplies two fixed composable bodies selected by `kind`, and both run the same skip check before
 * doing any work. The icon body gets its vector from ArrowBack, which builds the path once, stores
 * it in the static na.a_2.f and returns that same instance on later calls. It then hands the
 * vector, together with the cd_back description, to s0.x1_2.b.
 */
package app.complaint;

import com.brirevo.app.R;

// Composable lambda bodies: kind 0 draws nothing, kind 1 draws the back arrow icon.
public final class BackIconComposable implements kotlin.jvm.functions.Function2 {
    public static final BackIconComposable EMPTY = new BackIconComposable(0);
    public static final BackIconComposable BACK_ICON = new BackIconComposable(1);
    public final int kind;

    public BackIconComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only 0 is a separate case; 1 and any other value take the icon path.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Skips only when the low two bits of the changed value equal 2 and the
                    // composer is skipping; for example 6 & 3 = 2 may skip, while 3 & 3 = 3 always
                    // draws.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The description string is resolved on each composition; only the vector
                        // is cached.
                        s0.x1_2.b(ArrowBack(), android.support.v4.media.session.b_2.I(R.string.cd_back, composer),
                                null, 0L, composer, 0, 12);
                    }
                    return unit;
                }
        }
    }

    // Builds the back arrow vector once and caches it.
    private static androidx.compose.ui.graphics.vector.ImageVector ArrowBack() {
        androidx.compose.ui.graphics.vector.ImageVector imageVector = na.a_2.f;
        if (imageVector == null) {
            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("AutoMirrored.Filled.ArrowBack", true);
            int defaultFill = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
            androidx.compose.ui.graphics.SolidColor drawStyle = p1.NamesKt.v0_2(p1.v_2.b);
            androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
            // Traced: from (20,11) left to (7.83,11), up to (13.42,5.41) and (12,4), to the tip
            // (4,12), down to (12,20) and (13.41,18.59), back to (7.83,13), right to (20,13), then
            // up 2 to close at (20,11).
            pathBuilder.moveTo(20.0F, 11.0F);
            pathBuilder.horizontalLineTo(7.83F);
            pathBuilder.lineToRelative(5.59F, -5.59F);
            pathBuilder.lineTo(12.0F, 4.0F);
            pathBuilder.lineToRelative(-8.0F, 8.0F);
            pathBuilder.lineToRelative(8.0F, 8.0F);
            pathBuilder.lineToRelative(1.41F, -1.41F);
            pathBuilder.lineTo(7.83F, 13.0F);
            pathBuilder.horizontalLineTo(20.0F);
            pathBuilder.verticalLineToRelative(-2.0F);
            pathBuilder.close();
            v1.d_2.a(builder, pathBuilder.getNodes(), drawStyle);
            imageVector = builder.build();
            na.a_2.f = imageVector;
        }
        return imageVector;
    }
}
