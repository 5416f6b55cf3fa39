/*
 * Acts as a click callback on a NewPostViewModel. Ids 0 and 1 call clearAttachments; any other id
 * sets selectedCircleId to null, clearing the chosen circle.
 */
package app.comments2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearStateAction implements Function0 {
    public final int $id;
    public final NewPostViewModel $owner;

    public ClearStateAction(NewPostViewModel newPostViewModel, int id) {
        this.$id = id;
        this.$owner = newPostViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An id of 2 or above, or a negative id, falls to the default branch and clears the
        // selection, not the attachments.
        switch (this.$id) {
            case 0:
                this.$owner.clearAttachments();
                return Unit.INSTANCE;
            case 1:
                this.$owner.clearAttachments();
                return Unit.INSTANCE;
            default:
                this.$owner.selectedCircleId.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
