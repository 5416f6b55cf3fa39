/*
 * Packs the arguments of one of two composable calls into shared fields and replays that call when
 * invoked with a Composer. Each constructor fixes `kind`, and invoke uses it to cast `first`,
 * `action`, `content` and `extra` back to the types that constructor stored. The untyped fields
 * stay consistent only because `kind` is final and set alongside them.
 */
package app.complaint;

import app.content.DualContent;
import app.content.Item;
import app.result.ResultKt;

// Lambda used by `ResultDual` and `DualContent.show`, distinguished by the `kind` flag.
public final class DualLambda implements kotlin.jvm.functions.Function2 {
    public final int kind, changedFlags, defaultFlags;
    /**
     * Typed as Object so both call shapes fit. For kind 0 they hold a String, a Function2 and a
     * Function3; for kind 1 they hold an Item, an Alignment and a ContentScale.
     */
    public final Object first, content, extra;
    public final kotlin.Function action;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;

    public DualLambda(String label, String text, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action,
                      kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function3 extra, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.label = label;
        this.first = text;
        this.modifier = modifier;
        this.action = action;
        this.content = content;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind 1; the label argument comes second here but first in the other constructor.
     */
    public DualLambda(Item item, String label, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 action,
                      androidx.compose.ui.Alignment contentSlot, androidx.compose.ui.layout.ContentScale extraSlot, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = item;
        this.label = label;
        this.modifier = modifier;
        this.action = action;
        this.content = contentSlot;
        this.extra = extraSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String text = (String) this.first;
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) this.action;
                kotlin.jvm.functions.Function2 contentFunction = (kotlin.jvm.functions.Function2) this.content;
                kotlin.jvm.functions.Function3 extraFunction = (kotlin.jvm.functions.Function3) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // defaultFlags is passed as is here, while changedFlags gets bit 0 set and goes
                // through w0.d_2.a0.
                ResultKt.ResultDual(this.label, text, this.modifier, onAction, contentFunction, extraFunction, composer, w0.d_2.a0(this.changedFlags | 1), this.defaultFlags);
                break;
            // Any kind other than 0 takes this path; only the constructors set kind, and they set
            // 0 or 1.
            default:
                Item item = (Item) this.first;
                kotlin.jvm.functions.Function1 onItemAction = (kotlin.jvm.functions.Function1) this.action;
                androidx.compose.ui.Alignment contentSlot = (androidx.compose.ui.Alignment) this.content;
                androidx.compose.ui.layout.ContentScale extraSlot = (androidx.compose.ui.layout.ContentScale) this.extra;
                androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike kind 0, defaultFlags also goes through w0.d_2.a0 here. Both paths cast
                // the second invoke argument to Integer and otherwise ignore it.
                DualContent.show(item, this.label, this.modifier, onItemAction, contentSlot, extraSlot, itemComposer, w0.d_2.a0(this.changedFlags | 1), w0.d_2.a0(this.defaultFlags));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
