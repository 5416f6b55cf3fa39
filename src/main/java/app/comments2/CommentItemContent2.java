package app.comments2;

import com.brirevo.app.data.api.CommentDto;

/**
 * Carries the arguments for CommentItem so it can be recomposed.
 */
public final class CommentItemContent2 implements gd.p_2 {
    public final CommentDto comment;
    public final boolean isOwn;
    public final int index;
    public final boolean isPinned;
    public final boolean isHighlighted;
    public final gd.l_2 onLike;
    public final gd.a_2 onReply;
    public final gd.a_2 onReport;
    public final gd.a_2 onEdit;
    public final gd.a_2 onDelete;
    public final gd.a_2 onAuthor;
    public final gd.a_2 onOpen;
    public final boolean expanded;
    public final Integer authorId;
    public final gd.l_2 onShare;
    public final gd.l_2 onMore;
    public final int flags;

    public CommentItemContent2(CommentDto comment, boolean isOwn, int index, boolean isPinned, boolean isHighlighted,
            gd.l_2 onLike, gd.a_2 onReply, gd.a_2 onReport, gd.a_2 onEdit, gd.a_2 onDelete, gd.a_2 onAuthor,
            gd.a_2 onOpen, boolean expanded, Integer authorId, gd.l_2 onShare, gd.l_2 onMore, int flags) {
        this.comment = comment;
        this.isOwn = isOwn;
        this.index = index;
        this.isPinned = isPinned;
        this.isHighlighted = isHighlighted;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onReport = onReport;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onAuthor = onAuthor;
        this.onOpen = onOpen;
        this.expanded = expanded;
        this.authorId = authorId;
        this.onShare = onShare;
        this.onMore = onMore;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) changed).intValue();
        // The stored flags are used with bit 0 forced on, so the item always recomposes with the
        // flags it was first called with.
        int updatedFlags = w0.d_2.a0(this.flags | 1);
        CommentComposablesKt.CommentItem(this.comment, this.isOwn, this.index, this.isPinned, this.isHighlighted, this.onLike, this.onReply, this.onReport, this.onEdit, this.onDelete, this.onAuthor, this.onOpen, this.expanded, this.authorId, this.onShare, this.onMore, composer, updatedFlags);
        return tc.t_2.a;
    }
}
