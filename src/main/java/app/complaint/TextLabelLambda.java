package app.complaint;

import app.theme.Dimens;

import p2.i0_2;

import s0.l0_2;
import s0.p5_2;
import s0.u5_2;
import s0.v5_2;

// Draws a padded label; faded when not selected, highlighted when selected and enabled.
public final class TextLabelLambda implements gd.p_2 {
    public final boolean selected, enabled;
    public final l0_2 colors;
    public final String text;

    public TextLabelLambda(boolean selected, l0_2 colors, boolean enabled, String text) {
        this.selected = selected;
        this.colors = colors;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.o_2 composer = (w0.o_2) obj;
        // Low two bits equal to 2 mean nothing changed; if the composer also allows skipping, the
        // previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            float horizontal = Dimens.horizontal, vertical = Dimens.vertical;
            i1.q_2 modifier = androidx.compose.foundation.layout.b_2.i(i1.n_2.a, horizontal, vertical);
            i0_2 textStyle = ((u5_2) composer.k(v5_2.a)).m;
            // Unselected text uses colors.q at 0.38 alpha whatever enabled says; selected uses
            // colors.a only when enabled.
            long color = !this.selected
                    ? p1.v_2.b(0.38F, this.colors.q)
                    : this.enabled ? this.colors.a : this.colors.q;
            // The trailing 48, 0, 65528 are flag ints for the text call and must stay consistent
            // with the arguments supplied.
            p5_2.b(this.text, modifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    48, 0, 65528);
        }
        return tc.t_2.a;
    }
}
