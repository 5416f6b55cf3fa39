/*
 * Composes a single text label whose colour depends on the selected and enabled flags. It uses the
 * large label style read from the current Typography and the horizontal and vertical padding sizes
 * from Dimens.
 */
package app.complaint;

import app.theme.Dimens;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.ColorScheme;
import s0.p5_2;
import androidx.compose.material3.Typography;
import s0.v5_2;

// Draws a padded label; faded when not selected, highlighted when selected and enabled.
public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final boolean selected, enabled;
    public final ColorScheme colors;
    public final String text;

    public TextLabelLambda(boolean selected, ColorScheme colors, boolean enabled, String text) {
        this.selected = selected;
        this.colors = colors;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Same skip rule as the other composable bodies: if the low two bits equal 2 and the
        // composer is skipping, nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float horizontal = Dimens.horizontal(), vertical = Dimens.vertical();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.ui.Modifier.Companion, horizontal, vertical);
            TextStyle textStyle = ((Typography) composer.consume(v5_2.a)).getLabelLarge();
            // When unselected, the colour is getQ combined with 0.38 through p1.v_2.b, whatever
            // `enabled` is. Selected and enabled uses getA, and selected but disabled uses getQ as
            // is.
            long color = !this.selected
                    ? p1.v_2.b(0.38F, s0.NamesKt.getQ(this.colors))
                    : this.enabled ? s0.NamesKt.getA(this.colors) : s0.NamesKt.getQ(this.colors);
            p5_2.b(this.text, modifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    48, 0, 65528);
        }
        return kotlin.Unit.INSTANCE;
    }
}
