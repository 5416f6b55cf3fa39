package app.group.ui;

import app.ui.GroupComposables;
import com.brirevo.app.data.api.GroupMemberDto;

/**
 * Restart body for one member row; the changed argument is ignored and 1 is always passed, forcing
 * recomposition.
 */
public final class MemberListContent implements gd.p_2 {
    public final GroupMemberDto member;
    public final gd.a_2 onEdit;
    public final boolean isAdmin;
    public final boolean isOwner;
    public final gd.a_2 onRemove;
    public final gd.a_2 onPromote;
    public final gd.a_2 onBlock;

    public MemberListContent(GroupMemberDto groupMemberDto, gd.a_2 onEdit, boolean isAdmin, boolean isOwner, gd.a_2 onRemove, gd.a_2 onPromote, gd.a_2 onBlock, int changed) {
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
        GroupComposables.memberRow(this.member, this.onEdit, this.isAdmin, this.isOwner, this.onRemove, this.onPromote, this.onBlock, (w0.o_2) composer, w0.d_2.a0(1));
        return tc.t_2.a;
    }
}
