/*
 * Composable content for a tab, chosen by the sign of the variant. A positive variant emits a
 * two-slot group built from a TabLabelLambda and a ContentLambda over the tab; otherwise a single
 * call receives the tab's icon and label.
 */
package app.nav;

import app.group.ui.ContentLambda;

public final class ScreenContent2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Tab state;

    public ScreenContent2(int i, Tab tab) {
        this.variant = i;
        this.state = tab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = 1;
        int i2 = ((Number) obj2).intValue();
        // A value of 2 in the low two bits of the changed flags means no input changed; if the
        // composer can also skip, the whole body is skipped.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            Tab tab = this.state;
            int i3 = this.variant;
            if (i3 > 0) {
                // Each branch has its own replace group key, so switching between a positive and a
                // non-positive variant replaces the emitted content instead of reusing the other
                // branch's slots.
                composer.startReplaceGroup(869844291);
                s0.y_2.b(e1.f_2.b(-1875599804, new TabLabelLambda(i3, i), composer), null, e1.f_2.b(911318914, new ContentLambda(tab, 6), composer), composer, 390);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(870394944);
                s0.x1_2.b(tab.getIcon(), tab.getLabel(), null, 0L, composer, 0, 12);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
