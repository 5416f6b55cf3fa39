/*
 * Captures every argument of one UiHelpers.TextInputField call and replays it with the Composer it
 * is invoked with, so the field can be composed again with identical inputs. Nothing is computed:
 * the constructor copies the arguments into fields, and invoke reads them back.
 */
package app.complaint;

import app.ui3.UiHelpers;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.VisualTransformation;

// Restartable lambda that recomposes TextInputField with the captured arguments.
public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * paramsA and paramsB are two separate flag words, and changed is passed last without
     * alteration.
     */
    public final int paramsA, paramsB, changed;
    public final VisualTransformation style;
    public final String title, subtitle, description;
    public final kotlin.jvm.functions.Function2 content, footer;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled, visible, selected;
    public final int flags;
    public final KeyboardActions source;
    public final KeyboardOptions state;

    /**
     * Argument order here differs from the field declaration order; invoke follows the constructor
     * order, so a new parameter must be placed consistently in both.
     */
    public ContentLambda(String title, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, String subtitle, String description,
                         boolean enabled, boolean visible, boolean selected, int flags,
                         VisualTransformation style, KeyboardOptions state, KeyboardActions source,
                         kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 footer, int paramsA, int paramsB, int changed) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.flags = flags;
        this.style = style;
        this.state = state;
        this.source = source;
        this.content = content;
        this.footer = footer;
        this.paramsA = paramsA;
        this.paramsB = paramsB;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is only cast to Integer, so null or another type throws, and
        // the value itself is ignored. paramsA has bit 0 set before it goes through w0.d_2.a0, so
        // 6 becomes 7, while paramsB goes through w0.d_2.a0 as is.
        UiHelpers.TextInputField(this.title, this.onClick, this.modifier, this.subtitle, this.description, this.enabled, this.visible, this.selected, this.flags, this.style, this.state, this.source, this.content, this.footer, composer, w0.d_2.a0(this.paramsA | 1), w0.d_2.a0(this.paramsB), this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
