/*
 * Deletes the captured comment through the view model, clears the given state to null, and returns
 * Unit.
 */
package app.comments2;

import com.brirevo.app.data.api.CommentDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CommentAction implements Function0 {
    public final int id;
    public final CommentComposerViewModel model;
    public final CommentDto comment;
    public final MutableState state;

    public CommentAction(CommentComposerViewModel model, CommentDto comment, MutableState state, int id) {
        this.id = id;
        this.model = model;
        this.comment = comment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 clear the state before asking for the delete. Any other id deletes first and
        // clears afterwards, so the state still holds its value while deleteComment runs.
        switch (id) {
            case 0:
                this.state.setValue(null);
                this.model.deleteComment(this.comment);
                break;
            case 1:
                this.state.setValue(null);
                this.model.deleteComment(this.comment);
                break;
            default:
                this.model.deleteComment(this.comment);
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
