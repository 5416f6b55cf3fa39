/*
 * Renders small toolbar and row pieces from one MutableState, with kind selecting the piece. The
 * pieces are a close button that writes false to the state, an icon that flips with a boolean, a
 * text input bound to a string state, switches showing a boolean, a text label, and a play or
 * pause icon. Every branch first checks the skip condition, then reads the state during
 * composition, so a change to the state recomposes the piece with the new icon or text. Callbacks
 * handed to child composables are created once per call site with remember and reused across
 * recompositions.
 */
package app.auth;

import metrics.Dimension;
import icons.CreateIcons;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import drawing.Colors;
import androidx.compose.ui.graphics.SolidColor;
import material.Button;
import material.Icon;
import material.Switch;
import material.TextComposables;
import app.ui3.UiHelpers;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import iconcache.IconCache;
import app.complaint.ComplaintUtils;
import app.chat.ValueSetter;

import java.util.List;

public final class ToolbarContent implements Function2 {
    public final int kind;
    public final MutableState state;

    public ToolbarContent(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The empty sentinel marks a remembered slot that has never been filled. The branches
        // compare against it so their callback is built only on first composition.
        Object composeConstants = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the whole piece when the mask's low two bits are 2 and the composer allows
                // skipping. For example, mask 2 or 6 skips, and mask 0 or 1 draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The replaceable group with its fixed key scopes the remembered slot. This way
                // the StateUpdater is built once and the same instance reaches Button on later
                // recompositions.
                composer.startReplaceableGroup(-1257897308);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == composeConstants) {
                    // A kind 1 StateUpdater writes false, so this callback sets the shared state
                    // to false.
                    rememberedValue = new StateUpdater(mutableState, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                // The button shows the shared closeLambda as its content and is given the
                // remembered updater as its action.
                Button.show((Function0) rememberedValue, null, false, null, ComposableLambdas.closeLambda, composer, 196614, 30);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // True selects the close icon and false the create icon. The description on the
                // next line follows the same flag, so icon and text stay in step.
                ImageVector imageVector = ((Boolean) mutableState.getValue()).booleanValue() ? Dimension.closeIcon() : CreateIcons.createIcon();
                String str = ((Boolean) mutableState.getValue()).booleanValue() ? "\u0421\u043a\u0440\u044b\u0442\u044c \u0432\u043b\u043e\u0436\u0435\u043d\u0438\u044f" : "\u0412\u043b\u043e\u0436\u0435\u043d\u0438\u0435";
                Icon.show(imageVector, str, null, 0, composer2, 0, 12);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // The state must hold a String or null here, as the cast accepts nothing else.
                String str2 = (String) mutableState.getValue();
                composer3.startReplaceableGroup(-1756509486);
                Object rememberedValue2 = composer3.rememberedValue();
                if (rememberedValue2 == composeConstants) {
                    // ValueSetter with kind 0 is created once under its own group key and given to
                    // the text field as its one-argument callback, bound to the same state.
                    rememberedValue2 = new ValueSetter(mutableState, 0);
                    composer3.updateRememberedValue(rememberedValue2);
                }
                composer3.endReplaceableGroup();
                UiHelpers.TextInputField(str2, (Function1) rememberedValue2, null, null, null, false, false, true, 0, null, null, null, null, null, composer3, 12582960, 0, 16252);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                // The switch shows the current boolean value, and this branch does not write the
                // state.
                Switch.INSTANCE.show((Boolean) mutableState.getValue(), null, composer4, 0);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                // The label picks one of two fixed strings depending on whether the state is true.
                String str3 = ((Boolean) mutableState.getValue()).booleanValue() ? "\u0420\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c" : "\u0417\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c";
                TextComposables.show(str3, null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                Switch switchInstance = Switch.INSTANCE;
                List reasons = ComplaintUtils.categories;
                // Draws the same switch as kind 3 from the same boolean state.
                switchInstance.show((Boolean) mutableState.getValue(), null, composer6, 0);
                return unit;
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                ImageVector icon;
                // The pause icon is used while the state is true and the play icon otherwise. The
                // description below follows the same flag, and a null state would throw when
                // unboxed.
                if ((Boolean) mutableState.getValue()) {
                    icon = IconCache.pauseIcon;
                    if (icon == null) {
                        // builds the pause icon once and caches it
                        ImageVector.Builder builder = v1.d_2.invoke("Filled.Pause", false);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fill = p1.NamesKt.v0_2(Colors.black);
                        PathBuilder path = new PathBuilder();
                        // First subpath, the left bar: from (6,19) right 4 to (10,19), up to
                        // (10,5), left to (6,5), then down 14 back to (6,19), a 4 by 14 rectangle.
                        path.moveTo(6.0F, 19.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.lineTo(10.0F, 5.0F);
                        path.lineTo(6.0F, 5.0F);
                        path.verticalLineToRelative(14.0F);
                        path.close();
                        // Second subpath, the right bar: from (14,5) down 14 to (14,19), right 4
                        // to (18,19), up to (18,5) and left 4 back to (14,5). This leaves a gap of
                        // 4 units between x = 10 and x = 14.
                        path.moveTo(14.0F, 5.0F);
                        path.verticalLineToRelative(14.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.lineTo(18.0F, 5.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        icon = builder.build();
                        IconCache.pauseIcon = icon;
                    }
                } else {
                    // The play icon comes straight from Dimension.playIcon, with no caching field
                    // in this branch.
                    icon = Dimension.playIcon();
                }
                String str4 = ((Boolean) mutableState.getValue()).booleanValue() ? "\u041f\u0430\u0443\u0437\u0430" : "\u0412\u043e\u0441\u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0441\u0442\u0438";
                Icon.show(icon, str4, null, 0, composer7, 0, 12);
                return unit;
        }
    }
}
