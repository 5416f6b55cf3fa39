/*
 * Acts as a click callback that records the captured category as the NewPostViewModel's selected
 * circle. It writes the category's getCatId() into selectedCircleId and returns Unit.
 */
package app.comments2;

import com.brirevo.app.data.api.BlogCatDto;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CategorySelectAction implements Function0 {
    public final int $id;
    public final NewPostViewModel $owner;
    public final BlogCatDto $c;

    public CategorySelectAction(NewPostViewModel newPostViewModel, BlogCatDto blogCatDto, int id) {
        this.$id = id;
        this.$owner = newPostViewModel;
        this.$c = blogCatDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so the result does not depend on $id. Whatever id is
        // given, the next composition sees the captured category's id.
        switch (this.$id) {
            case 0:
                this.$owner.selectedCircleId.setValue(this.$c.getCatId());
                return Unit.INSTANCE;
            default:
                this.$owner.selectedCircleId.setValue(this.$c.getCatId());
                return Unit.INSTANCE;
        }
    }
}
