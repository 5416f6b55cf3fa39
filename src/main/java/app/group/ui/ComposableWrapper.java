/*
 * Re-invokes GroupScreen with the captured container, flags and three callbacks whenever it is
 * called with a composer and a changed value, returning Unit.
 */
package app.group.ui;

import app.di.AppContainer;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AppContainer state;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changed;

    public ComposableWrapper(AppContainer appContainer, int flags, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.state = appContainer;
        this.flags = flags;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // Both branches make the same call. The incoming changed value is only cast to Integer, so
        // anything else throws ClassCastException. The stored changed field, with its lowest bit
        // forced on, goes to w0.d_2.a0 instead, so 4 becomes 5 and 5 stays 5.
        switch (this.kind) {
            case 0:
                ((Integer) changedValue).intValue();
                panels.GroupScreenKt.GroupScreen(this.flags, w0.d_2.a0(this.changed | 1), this.onAction, this.onCancel, this.onSelect, this.state, (androidx.compose.runtime.Composer) composer);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changedValue).intValue();
                panels.GroupScreenKt.GroupScreen(this.flags, w0.d_2.a0(this.changed | 1), this.onAction, this.onCancel, this.onSelect, this.state, (androidx.compose.runtime.Composer) composer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
