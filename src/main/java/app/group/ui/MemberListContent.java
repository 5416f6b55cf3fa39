/*
 * Re-invokes MemberRow with a captured member, admin and owner flags and four callbacks whenever
 * it is called with a composer, returning Unit.
 */
package app.group.ui;

import com.brirevo.app.data.api.GroupMemberDto;

public final class MemberListContent implements kotlin.jvm.functions.Function2 {
    public final GroupMemberDto member;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final boolean isAdmin;
    public final boolean isOwner;
    public final kotlin.jvm.functions.Function0 onRemove;
    public final kotlin.jvm.functions.Function0 onPromote;
    public final kotlin.jvm.functions.Function0 onBlock;

    /**
     * The arguments are kept in the same order MemberRow takes them, and invoke passes them
     * through unchanged.
     */
    public MemberListContent(GroupMemberDto groupMemberDto, kotlin.jvm.functions.Function0 onEdit, boolean isAdmin, boolean isOwner, kotlin.jvm.functions.Function0 onRemove, kotlin.jvm.functions.Function0 onPromote, kotlin.jvm.functions.Function0 onBlock, int changed) {
        this.member = groupMemberDto;
        this.onEdit = onEdit;
        this.isAdmin = isAdmin;
        this.isOwner = isOwner;
        this.onRemove = onRemove;
        this.onPromote = onPromote;
        this.onBlock = onBlock;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ((Integer) changedValue).intValue();
        // The second argument to invoke is only cast to Integer, so anything else throws
        // ClassCastException. MemberRow always receives w0.d_2.a0(1) in its last slot.
        app.members.MemberRowsKt.MemberRow(this.member, this.onEdit, this.isAdmin, this.isOwner, this.onRemove, this.onPromote, this.onBlock, (androidx.compose.runtime.Composer) composer, w0.d_2.a0(1));
        return kotlin.Unit.INSTANCE;
    }
}
