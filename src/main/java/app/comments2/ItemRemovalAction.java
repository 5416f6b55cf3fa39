package app.comments2;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * $id selects the action; $index is the position passed to the chosen target.
 */
public final class ItemRemovalAction implements Function0 {
    public final int $id;
    public final PostEditViewModel $this_run;
    public final int $index;

    public ItemRemovalAction(PostEditViewModel postEditViewModel, int index, int id) {
        this.$id = id;
        this.$this_run = postEditViewModel;
        this.$index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.$id;
        int index = this.$index;
        switch (id) {
            case 0:
                this.$this_run.levelTo.l(index);
                break;
            case 1:
                androidx.compose.runtime.MutableState selection = this.$this_run.selection;
                // Works on a copy of the selection and then sets it, so the stored list is
                // replaced rather than changed in place; an index out of range throws.
                ArrayList list = uc.p_2.z0((List) selection.getValue());
                list.remove(index);
                selection.setValue(list);
                break;
            default:
                this.$this_run.levelFrom.l(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
