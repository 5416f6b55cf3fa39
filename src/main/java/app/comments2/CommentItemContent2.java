/*
 * Composable lambda that redraws one comment item: it holds every argument of
 * CommentComposablesKt.CommentItem and forwards them, with freshly computed flags, each time the
 * composer invokes it with a Composer and a change mask. The change mask is unboxed but not used;
 * only the stored flags drive the call.
 */
package app.comments2;

import com.brirevo.app.data.api.CommentDto;

public final class CommentItemContent2 implements kotlin.jvm.functions.Function2 {
    public final CommentDto comment;
    public final boolean isOwn;
    public final int index;
    public final boolean isPinned;
    public final boolean isHighlighted;
    public final kotlin.jvm.functions.Function1 onLike;
    public final kotlin.jvm.functions.Function0 onReply;
    public final kotlin.jvm.functions.Function0 onReport;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onAuthor;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final boolean expanded;
    public final Integer authorId;
    public final kotlin.jvm.functions.Function1 onShare;
    public final kotlin.jvm.functions.Function1 onMore;
    public final int flags;

    /**
     * Values are stored as given, without null checks, so a null comment or callback reaches
     * CommentItem unchanged.
     */
    public CommentItemContent2(CommentDto comment, boolean isOwn, int index, boolean isPinned, boolean isHighlighted,
            kotlin.jvm.functions.Function1 onLike, kotlin.jvm.functions.Function0 onReply, kotlin.jvm.functions.Function0 onReport, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onAuthor,
            kotlin.jvm.functions.Function0 onOpen, boolean expanded, Integer authorId, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onMore, int flags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changed).intValue();
        // The lowest bit is forced on before the value goes to w0.d_2.a0: stored flags 6 become 7,
        // and 1 stays 1.
        int updatedFlags = w0.d_2.a0(this.flags | 1);
        // Arguments keep the constructor order, followed by the composer, the derived flags and a
        // trailing 0.
        CommentComposablesKt.CommentItem(this.comment, this.isOwn, this.index, this.isPinned, this.isHighlighted, this.onLike, this.onReply, this.onReport, this.onEdit, this.onDelete, this.onAuthor, this.onOpen, this.expanded, this.authorId, this.onShare, this.onMore, composer, updatedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
