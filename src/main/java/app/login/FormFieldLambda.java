/*
 * A two-argument function that forwards stored arguments to one of four composable helpers:
 * formField, recaptchaView, iconTitleBlock or ProfileNameText.profileName. Each of the four
 * constructors fixes kind at 0 to 3 and fills the shared Object-typed fields value, onClick and
 * extra. invoke casts those fields back to the types that kind's constructor accepted, so the
 * field names do not describe their content in every kind. For example, onClick holds a Modifier
 * in kinds 2 and 3. flags and changed are carried through to the helper, and Unit is returned in
 * every case.
 */
package app.login;

import app.profile.ProfileNameText;
import app.ui3.CommonHelpers;
import app.ui3.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final int kind;

    /**
     * Holds a String in kinds 0 and 3, a Modifier in kind 1 and a String in kind 2. The casts in
     * invoke rely on this.
     */
    public final Object value;

    public final String title;

    public final Object onClick;

    public final Object extra;

    /**
     * In kinds 0 to 2 this becomes the mask argument after its lowest bit is set. Kind 3 passes it
     * unchanged as a separate argument.
     */
    public final int flags;

    /**
     * Passed unchanged as the last argument of every helper call.
     */
    public final int changed;


    public FormFieldLambda(String title, Function0 onClick, String value, androidx.compose.runtime.internal.ComposableLambdaImpl extra, int flags, int changed) {
        this.kind = 0;
        this.title = title;
        this.onClick = onClick;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    public FormFieldLambda(androidx.compose.ui.Modifier value, String title, Function1 onClick, Function1 extra, int flags, int changed) {
        this.kind = 1;
        this.value = value;
        this.title = title;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    public FormFieldLambda(String title, String value, androidx.compose.ui.Modifier onClick, androidx.compose.ui.graphics.vector.ImageVector extra, int flags, int changed) {
        this.kind = 2;
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * The int i parameter is never stored. Only flags and changed reach the profileName call.
     */
    public FormFieldLambda(String title, androidx.compose.ui.Modifier onClick, String value, androidx.compose.ui.text.TextStyle extra, int flags, int i, int changed) {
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
        // The constructors only ever set kind to 0–3, so the default branch serves kind 3.
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.onClick;
                String value = (String) this.value;
                androidx.compose.runtime.internal.ComposableLambdaImpl extra = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // Sets bit 0 of flags before passing it to w0.d_2.a0. For example, flags 6 becomes
                // 7, and flags that already end in 1 are unchanged.
                int changedAll = w0.d_2.a0(this.flags | 1);
                CommonHelpers.formField(title, onClick, value, extra, composer2, changedAll, this.changed);
                break;
            }
            case 1: {
                androidx.compose.ui.Modifier value = (androidx.compose.ui.Modifier) this.value;
                Function1 onClick = (Function1) this.onClick;
                Function1 extra = (Function1) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                int changedAll = w0.d_2.a0(this.flags | 1);
                // Here value is the Modifier and is passed first, before title; onClick and extra
                // are both Function1 in this kind.
                ComposeComponents.recaptchaView(value, title, onClick, extra, composer2, changedAll, this.changed);
                break;
            }
            case 2: {
                String value = (String) this.value;
                androidx.compose.ui.Modifier onClick = (androidx.compose.ui.Modifier) this.onClick;
                androidx.compose.ui.graphics.vector.ImageVector extra = (androidx.compose.ui.graphics.vector.ImageVector) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                int changedAll = w0.d_2.a0(this.flags | 1);
                // Kind 2 passes the icon vector stored in extra and the Modifier stored in
                // onClick.
                ComposeComponents.iconTitleBlock(title, value, onClick, extra, composer2, changedAll, this.changed);
                break;
            }
            default: {
                androidx.compose.ui.Modifier onClick = (androidx.compose.ui.Modifier) this.onClick;
                String value = (String) this.value;
                androidx.compose.ui.text.TextStyle extra = (androidx.compose.ui.text.TextStyle) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // Kind 3 passes a0(1) rather than a value built from flags, because flags goes to
                // profileName as its own argument.
                int changedAll = w0.d_2.a0(1);
                ProfileNameText.profileName(title, onClick, value, extra, this.flags, composer2, changedAll, this.changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
