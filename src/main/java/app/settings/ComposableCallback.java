/*
 * Adapts three settings row composables to a two-argument callback that Compose can call again to
 * redraw a row. The constructor captures the row's arguments and two change masks, and invoke
 * picks the target by kind. Kind 0 renders a SettingsItem with a no-argument function and a
 * two-argument function. Kind 1 renders a count row, and any other kind renders a subtitle row. In
 * every branch the second invoke argument is unboxed and dropped, and the stored $changed mask is
 * passed on with its low bit set.
 */
package app.settings;

import common.SettingsRows;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import items.SettingsItem;

import runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ComposableCallback implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the subtitle row.
     */
    public final int kind;
    public final String title;
    /**
     * Its type depends on kind: a Function0 for kind 0, a Modifier for kind 1, and the subtitle
     * String otherwise.
     */
    public final Object secondArg;
    /**
     * A Function2 for kind 0, the Integer count for kind 1, and a Modifier otherwise.
     */
    public final Object thirdArg;
    public final int $changed;
    public final int $changed1;

    public ComposableCallback(String title, Object secondArg, Object thirdArg, int $changed, int $changed1, int kind) {
        this.kind = kind;
        this.title = title;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If kind does not match the stored argument types, the casts below throw
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.secondArg;
                Function2 function2 = (Function2) this.thirdArg;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags runs; for example, a
                // stored mask of 6 becomes 7.
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                SettingsItem.render(this.title, function0, function2, composer, iUpdateChangedFlags, this.$changed1);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.secondArg;
                Integer count = (Integer) this.thirdArg;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                SettingsRows.countRow(this.title, modifier, count, composer, iUpdateChangedFlags, this.$changed1);
                break;
            }
            default: {
                String subtitle = (String) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                SettingsRows.subtitleRow(this.title, subtitle, modifier, composer, iUpdateChangedFlags, this.$changed1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
