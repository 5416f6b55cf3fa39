/*
 * Passes the captured comment to onResult each time it is invoked, then returns Unit; the id is
 * stored but invoke does not branch on it.
 */
package app.comments2;

import com.brirevo.app.data.api.CommentDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentCallback implements Function0 {
    public final int id;
    public final Function1 onResult;
    public final CommentDto comment;

    public CommentCallback(int id, CommentDto comment, Function1 onResult) {
        this.id = id;
        this.onResult = onResult;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        this.onResult.invoke(this.comment);
        return Unit.INSTANCE;
    }
}
