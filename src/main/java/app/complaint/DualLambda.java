package app.complaint;

import app.content.DualContent;
import app.content.Item;
import app.result.ResultKt;

// Lambda used by `ResultDual` and `DualContent.show`, distinguished by the `kind` flag.
public final class DualLambda implements gd.p_2 {
    /**
     * kind is 0 for the ResultDual constructor and 1 for the Item constructor; invoke casts first,
     * action, content and extra by it.
     */
    public final int kind, changedFlags, defaultFlags;
    /**
     * These fields are typed Object because the two constructors store different types in them.
     */
    public final Object first, content, extra;
    public final tc.c_2 action;
    public final i1.q_2 modifier;
    public final String label;

    public DualLambda(String label, String text, i1.q_2 modifier, gd.a_2 action,
                      gd.p_2 content, gd.q_2 extra, int changedFlags, int defaultFlags) {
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

    public DualLambda(Item item, String label, i1.q_2 modifier, gd.l_2 action,
                      i1.d_2 contentSlot, e2.j extraSlot, int changedFlags, int defaultFlags) {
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
        // Any kind other than 0 takes the DualContent path, so a new kind would need its own case
        // before default.
        switch (this.kind) {
            case 0:
                // These casts only hold because kind 0 is set solely by the first constructor; a
                // mismatched kind throws ClassCastException.
                String text = (String) this.first;
                gd.a_2 onAction = (gd.a_2) this.action;
                gd.p_2 contentFunction = (gd.p_2) this.content;
                gd.q_2 extraFunction = (gd.q_2) this.extra;
                w0.o_2 composer = (w0.o_2) obj;
                ((Integer) obj2).getClass();
                // Only changedFlags gets its low bit forced to 1; defaultFlags is passed raw here.
                ResultKt.ResultDual(this.label, text, this.modifier, onAction, contentFunction, extraFunction, composer, w0.d_2.a0(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                Item item = (Item) this.first;
                gd.l_2 onItemAction = (gd.l_2) this.action;
                i1.d_2 contentSlot = (i1.d_2) this.content;
                e2.j extraSlot = (e2.j) this.extra;
                w0.o_2 itemComposer = (w0.o_2) obj;
                ((Integer) obj2).getClass();
                // On this path defaultFlags also goes through a0, unlike the kind 0 call.
                DualContent.show(item, this.label, this.modifier, onItemAction, contentSlot, extraSlot, itemComposer, w0.d_2.a0(this.changedFlags | 1), w0.d_2.a0(this.defaultFlags));
                break;
        }
        return tc.t_2.a;
    }
}
