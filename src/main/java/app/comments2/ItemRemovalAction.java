/*
 * Acts as a click callback on a PostEditViewModel that uses the captured index in one of three
 * ways. Id 0 passes it to setPrivacy, id 1 removes that attachment, and any other id passes it to
 * setComments.
 */
package app.comments2;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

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
                this.$this_run.setPrivacy(index);
                break;
            case 1:
                PostEditViewModel selection = this.$this_run;
                // The attachments are taken through uc.p_2.z0 into an ArrayList, changed there,
                // and then set back with setAttachments. Because index is an int, remove drops the
                // element at that position, not an equal value. An index outside the list throws
                // IndexOutOfBoundsException.
                ArrayList list = uc.p_2.z0((List) selection.getAttachments());
                list.remove(index);
                selection.setAttachments(list);
                break;
            default:
                this.$this_run.setComments(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
