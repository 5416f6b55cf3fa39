package app.group.ui;

import com.brirevo.app.data.api.GroupMemberDto;

/**
 * Both kinds call back with the member's user id, not a member-row id.
 */
public final class MemberClickAction implements gd.a_2 {
    public final int kind;
    public final gd.l_2 callback;
    public final GroupMemberDto member;

    public MemberClickAction(gd.l_2 callback, GroupMemberDto groupMemberDto, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.member = groupMemberDto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.member.getUserId());
                return tc.t_2.a;
            default:
                this.callback.invoke(this.member.getUserId());
                return tc.t_2.a;
        }
    }
}
