/*
 * Action on a NewPostViewModel chosen by kind: 0 removes the tag at index from tags, 1 stores
 * index in allowedFlags, and any other kind stores it in requiredFlags.
 */
package app.comments2;

import java.util.ArrayList;
import java.util.List;

public final class ListMutationAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final NewPostViewModel owner;
    public final int index;

    public ListMutationAction(NewPostViewModel owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.MutableState tags = this.owner.tags;
                // A copy is edited and set back, so the state receives a new list object instead
                // of having its current one changed.
                ArrayList updated = new ArrayList((List) tags.getValue());
                // The int overload removes by position; an index outside the list throws
                // IndexOutOfBoundsException and tags keeps its old value.
                updated.remove(this.index);
                tags.setValue(updated);
                break;
            }
            case 1: {
                int index = this.index;
                this.owner.allowedFlags.setIntValue(index);
                break;
            }
            default: {
                int index = this.index;
                this.owner.requiredFlags.setIntValue(index);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
