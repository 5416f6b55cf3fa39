package app.login;

import app.profile.ProfileNameText;
import app.ui3.CommonHelpers;
import app.ui3.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves four composables; kind is fixed by the constructor, and value, onClick and
 * extra hold different types per kind, cast back in invoke.
 */
public final class FormFieldLambda implements Function2 {
    public final int kind;

    public final Object value;

    public final String title;

    public final Object onClick;

    public final Object extra;

    public final int flags;

    public final int changed;


    public FormFieldLambda(String title, Function0 onClick, String value, e1.a_2 extra, int flags, int changed) {
        this.kind = 0;
        this.title = title;
        this.onClick = onClick;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    public FormFieldLambda(i1.q_2 value, String title, Function1 onClick, Function1 extra, int flags, int changed) {
        this.kind = 1;
        this.value = value;
        this.title = title;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    public FormFieldLambda(String title, String value, i1.q_2 onClick, v1.e_2 extra, int flags, int changed) {
        this.kind = 2;
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * The unnamed int parameter is ignored; kind 3 is only reachable through this overload.
     */
    public FormFieldLambda(String title, i1.q_2 onClick, String value, p2.i0_2 extra, int flags, int i, int changed) {
        this.kind = 3;
        this.title = title;
        this.onClick = onClick;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch casts the fields back to the types its constructor accepted; a mismatch here
        // throws ClassCastException at recomposition.
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.onClick;
                String value = (String) this.value;
                e1.a_2 extra = (e1.a_2) this.extra;
                w0.o_2 composer2 = (w0.o_2) composer;
                ((Integer) changed).getClass();
                // flags or 1 forces the callee to recompose rather than reuse its last result;
                // changed is passed on unmodified.
                int changedAll = w0.d_2.a0(this.flags | 1);
                CommonHelpers.formField(title, onClick, value, extra, composer2, changedAll, this.changed);
                break;
            }
            case 1: {
                i1.q_2 value = (i1.q_2) this.value;
                Function1 onClick = (Function1) this.onClick;
                Function1 extra = (Function1) this.extra;
                w0.o_2 composer2 = (w0.o_2) composer;
                ((Integer) changed).getClass();
                int changedAll = w0.d_2.a0(this.flags | 1);
                ComposeComponents.recaptchaView(value, title, onClick, extra, composer2, changedAll, this.changed);
                break;
            }
            case 2: {
                String value = (String) this.value;
                i1.q_2 onClick = (i1.q_2) this.onClick;
                v1.e_2 extra = (v1.e_2) this.extra;
                w0.o_2 composer2 = (w0.o_2) composer;
                ((Integer) changed).getClass();
                int changedAll = w0.d_2.a0(this.flags | 1);
                ComposeComponents.iconTitleBlock(title, value, onClick, extra, composer2, changedAll, this.changed);
                break;
            }
            default: {
                i1.q_2 onClick = (i1.q_2) this.onClick;
                String value = (String) this.value;
                p2.i0_2 extra = (p2.i0_2) this.extra;
                w0.o_2 composer2 = (w0.o_2) composer;
                ((Integer) changed).getClass();
                // For kind 3 flags is an argument of profileName, so the forced bit is built from
                // 1 alone.
                int changedAll = w0.d_2.a0(1);
                ProfileNameText.profileName(title, onClick, value, extra, this.flags, composer2, changedAll, this.changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
