/*
 * Draws the password field's visibility toggle. Kind 0 emits an icon whose image and content
 * description follow the shared Boolean state visible. Kind 1 wraps a new kind-0 instance, built
 * with the same color scheme and state, through e1.f_2.b, and passes it to s0.r3_2.f together with
 * a remembered ToggleAction over visible. Both kinds apply Compose's skip rule and return Unit.
 * Each of the two vector icons is built from path data the first time it is needed and stored in a
 * static field; later compositions that find the field set reuse it.
 */
package app.login;

import com.brirevo.app.R;

import app.comments2.ToggleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The two constructors differ only in argument order. (colorScheme, visible) yields kind 0 and
 * (visible, colorScheme) yields kind 1.
 */
public final class PasswordVisibilityLambda implements Function2 {
    public final int kind;
    public final androidx.compose.material3.ColorScheme colorScheme;
    /**
     * Read on every kind-0 composition. It must hold a non-null Boolean, because it is unboxed
     * through a cast.
     */
    public final androidx.compose.runtime.MutableState visible;

    public PasswordVisibilityLambda(androidx.compose.material3.ColorScheme colorScheme, androidx.compose.runtime.MutableState visible) {
        this.kind = 0;
        this.colorScheme = colorScheme;
        this.visible = visible;
    }

    public PasswordVisibilityLambda(androidx.compose.runtime.MutableState visible, androidx.compose.material3.ColorScheme colorScheme) {
        this.kind = 1;
        this.visible = visible;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.compose.material3.ColorScheme colorScheme = this.colorScheme;
        androidx.compose.runtime.MutableState visible = this.visible;
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                // If bits 0–1 of the change mask equal 2 and the composer is skipping, nothing is
                // emitted. For example, a mask of 2 with skipping true skips, while a mask of 3
                // always emits.
                if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon;
                    // true selects the vector named "Outlined.VisibilityOff" and the hide-password
                    // text. false selects "Outlined.Visibility" and the show-password text.
                    if (((Boolean)visible.getValue()).booleanValue()) {
                        // A null field means this vector has not been built yet, so it is built
                        // below and stored back.
                        androidx.compose.ui.graphics.vector.ImageVector visibilityOffIcon = g.a_2.h;
                        if (visibilityOffIcon == null) {
                            // The builder is given the vector's name and false. The fill for the
                            // path is a SolidColor obtained from p1.NamesKt.v0_2 applied to
                            // p1.v_2.b.
                            androidx.compose.ui.graphics.vector.ImageVector.Builder vectorBuilder = v1.d_2.invoke("Outlined.VisibilityOff", false);
                            int defaultTint = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                            androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                            // The outline is made of several subpaths, each opened by moveTo and
                            // ended by close. Their nodes are attached to the builder in a single
                            // call after the last close.
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            path.moveTo(12.0f, 6.0f);
                            path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
                            path.curveToRelative(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f);
                            path.lineToRelative(1.41f, 1.41f);
                            path.curveToRelative(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f);
                            path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                            path.curveToRelative(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f);
                            path.lineToRelative(1.65f, 1.65f);
                            path.curveTo(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f);
                            path.close();
                            path.moveTo(10.93f, 7.14f);
                            path.lineTo(13.0f, 9.21f);
                            path.curveToRelative(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f);
                            path.lineToRelative(2.07f, 2.07f);
                            path.curveToRelative(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f);
                            path.curveTo(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f);
                            path.curveToRelative(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f);
                            path.close();
                            path.moveTo(2.01f, 3.87f);
                            path.lineToRelative(2.68f, 2.68f);
                            path.curveTo(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f);
                            path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                            path.curveToRelative(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f);
                            path.lineToRelative(3.42f, 3.42f);
                            path.lineToRelative(1.41f, -1.41f);
                            path.lineTo(3.42f, 2.45f);
                            path.lineTo(2.01f, 3.87f);
                            path.close();
                            path.moveTo(9.51f, 11.37f);
                            path.lineToRelative(2.61f, 2.61f);
                            path.curveToRelative(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f);
                            path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                            path.curveToRelative(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f);
                            path.close();
                            path.moveTo(6.11f, 7.97f);
                            path.lineToRelative(1.75f, 1.75f);
                            path.curveToRelative(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f);
                            path.curveToRelative(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f);
                            path.curveToRelative(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f);
                            path.lineToRelative(0.98f, 0.98f);
                            path.curveToRelative(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f);
                            path.curveToRelative(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f);
                            path.curveToRelative(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f);
                            path.close();
                            // The nodes and fill are attached to the builder before build is
                            // called; building first would leave them out of the result.
                            v1.d_2.a(vectorBuilder, path.getNodes(), fill);
                            visibilityOffIcon = vectorBuilder.build();
                            // Once the field is set, later calls take the cached vector and skip
                            // this construction.
                            g.a_2.h = visibilityOffIcon;
                        }
                        icon = visibilityOffIcon;
                    } else {
                        // Same lazy pattern as the other branch, but for the "Outlined.Visibility"
                        // vector cached in na.a_2.j_2.
                        androidx.compose.ui.graphics.vector.ImageVector visibilityIcon = na.a_2.j_2;
                        if (visibilityIcon == null) {
                            androidx.compose.ui.graphics.vector.ImageVector.Builder vectorBuilder = v1.d_2.invoke("Outlined.Visibility", false);
                            int defaultTint = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                            androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            path.moveTo(12.0f, 6.0f);
                            path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
                            path.curveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f);
                            path.reflectiveCurveToRelative(-7.17f, -2.13f, -8.82f, -5.5f);
                            path.curveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f);
                            path.moveToRelative(0.0f, -2.0f);
                            path.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f);
                            path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                            path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
                            path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                            path.close();
                            path.moveTo(12.0f, 9.0f);
                            path.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                            path.reflectiveCurveTo(13.38f, 14.0f, 12.0f, 14.0f);
                            path.reflectiveCurveToRelative(-2.5f, -1.12f, -2.5f, -2.5f);
                            path.reflectiveCurveTo(10.62f, 9.0f, 12.0f, 9.0f);
                            path.moveToRelative(0.0f, -2.0f);
                            path.curveToRelative(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f);
                            path.reflectiveCurveTo(9.52f, 16.0f, 12.0f, 16.0f);
                            path.reflectiveCurveToRelative(4.5f, -2.02f, 4.5f, -4.5f);
                            path.reflectiveCurveTo(14.48f, 7.0f, 12.0f, 7.0f);
                            path.close();
                            // As in the other branch, the nodes are attached before build.
                            v1.d_2.a(vectorBuilder, path.getNodes(), fill);
                            visibilityIcon = vectorBuilder.build();
                            na.a_2.j_2 = visibilityIcon;
                        }
                        icon = visibilityIcon;
                    }
                    // Passes the chosen icon, the string for login_hide_password (when visible is
                    // true) or login_show_password (when false), a null, and a value derived from
                    // colorScheme through s0.NamesKt.getS, to s0.x1_2.b. visible is read a second
                    // time here to pick the text.
                    s0.x1_2.b(icon, android.support.v4.media.session.b_2.I(((Boolean)visible.getValue()).booleanValue() ? R.string.login_hide_password : R.string.login_show_password, composer), null, s0.NamesKt.getS(colorScheme), composer, 0, 4);
                }
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composerArg;
                if ((((Number)changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Inside the keyed replace group, rememberedValue returns whatever was stored
                    // on an earlier composition. Composer.Empty means nothing has been stored yet,
                    // so the ToggleAction is created once and reused instead of being rebuilt on
                    // every recomposition.
                    composer2.startReplaceGroup(-1022536616);
                    Object value = composer2.rememberedValue();
                    if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The remembered action is given the same visible holder that the inner
                        // icon reads, along with 19.
                        value = new ToggleAction(visible, 19);
                        composer2.updateRememberedValue(value);
                    }
                    composer2.endReplaceGroup();
                    // The inner content is a fresh kind-0 instance sharing colorScheme and
                    // visible, so the icon it draws follows the same state the remembered action
                    // was given.
                    s0.r3_2.f((Function0) value, null, false, null, e1.f_2.b(-2094009209, new PasswordVisibilityLambda(colorScheme, visible), composer2), composer2, 196614, 30);
                }
        }
        return unit;
    }
}
