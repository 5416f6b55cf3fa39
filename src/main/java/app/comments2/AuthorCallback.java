/*
 * Zero-argument action that passes a comment's author id to a one-argument callback and returns
 * Unit; an author id of zero means no callback is made.
 */
package app.comments2;

import com.brirevo.app.data.api.CommentDto;

public final class AuthorCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CommentDto comment;
    public final kotlin.jvm.functions.Function1 callback;

    public AuthorCallback(int kind, CommentDto comment, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same check and the same call, so the kind value does
        // not change the outcome.
        switch (this.kind) {
            case 0:
                if (this.comment.getAuthorUserId() != 0) {
                    Integer authorId = this.comment.getAuthorUserId();
                    this.callback.invoke(authorId);
                }
                break;
            default:
                if (this.comment.getAuthorUserId() != 0) {
                    Integer authorId = this.comment.getAuthorUserId();
                    this.callback.invoke(authorId);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
