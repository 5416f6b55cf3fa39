package app.comments2;

import com.brirevo.app.data.api.CommentDto;

/**
 * Passes the comment author's id to the callback; both kinds behave the same.
 */
public final class AuthorCallback implements gd.a_2 {
    public final int kind;
    public final CommentDto comment;
    public final gd.l_2 callback;

    public AuthorCallback(int kind, CommentDto comment, gd.l_2 callback) {
        this.kind = kind;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An author id of 0 means there is no author, so the callback is not called.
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
        return tc.t_2.a;
    }
}
