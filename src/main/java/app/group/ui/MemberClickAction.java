/*
 * Adapts a one-argument callback into a no-argument action that passes the stored member's user id
 * and returns Unit.
 */
package app.group.ui;

import com.brirevo.app.data.api.GroupMemberDto;

public final class MemberClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final GroupMemberDto member;

    public MemberClickAction(kotlin.jvm.functions.Function1 callback, GroupMemberDto groupMemberDto, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.member = groupMemberDto;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result; the id is read
        // from the member each time invoke runs.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.member.getUserId());
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.member.getUserId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
