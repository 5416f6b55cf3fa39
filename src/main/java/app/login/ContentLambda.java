/*
 * A two-argument function that Compose calls with a Composer and a boxed change mask, and which
 * always returns Unit. The kind given at construction picks what it emits: kind 0 emits
 * ComposeComponents.sheetLayout and any other kind emits ComposeComponents.textButton. Both are
 * built from the same stored text and Function0.
 */
package app.login;

import app.ui3.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;

    public final String text;

    public final Function0 content;


    public ContentLambda(String text, Function0 content, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedAll = ((Number) changed).intValue();
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                // When bits 0–1 of the mask equal 2 and the composer reports it is skipping, the
                // group is skipped instead of being emitted again. For example, a mask of 6
                // (binary 110) qualifies and a mask of 7 does not.
                if ((changedAll & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout(text, content, null, null, null, composer2, 0, 28);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and applies the same skip rule before emitting the
            // text button.
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                if ((changedAll & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeComponents.textButton(text, content, false, false, true, false, false, null, composer2, 1597440, 172);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
