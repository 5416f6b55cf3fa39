/*
 * Starts a member-specific coroutine on the group view model when invoked, picked by kind. Each
 * branch reads the member's user id at call time. It then starts either LoadPageCoroutine or
 * PageLoadCoroutine with that id, a mode number and the view model, and returns Unit.
 */
package app.group.ui;

import com.brirevo.app.data.api.GroupMemberDto;

public final class MemberCoroutineAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GroupDetailViewModel viewModel;
    public final GroupMemberDto member;

    public MemberCoroutineAction(GroupDetailViewModel groupDetailViewModel, GroupMemberDto groupMemberDto, int kind) {
        this.kind = kind;
        this.viewModel = groupDetailViewModel;
        this.member = groupMemberDto;
    }

    @Override
    public final Object invoke() {
        // Kinds map as follows: 0 gives LoadPageCoroutine mode 4, 1 gives PageLoadCoroutine mode
        // 1, 2 gives PageLoadCoroutine mode 0, and 3 gives LoadPageCoroutine mode 1. Every other
        // value falls to the default, so kind 4 and kind 9 both give LoadPageCoroutine mode 2.
        switch (this.kind) {
            case 0:
                int userId = this.member.getUserId();
                GroupDetailViewModel groupDetailViewModel = this.viewModel;
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel), null, new LoadPageCoroutine(userId, 4, groupDetailViewModel, null), 3);
                return kotlin.Unit.INSTANCE;
            case 1:
                int userId2 = this.member.getUserId();
                GroupDetailViewModel groupDetailViewModel2 = this.viewModel;
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel2), null, new PageLoadCoroutine(userId2, 1, groupDetailViewModel2, null), 3);
                return kotlin.Unit.INSTANCE;
            case 2:
                int userId3 = this.member.getUserId();
                GroupDetailViewModel groupDetailViewModel3 = this.viewModel;
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel3), null, new PageLoadCoroutine(userId3, 0, groupDetailViewModel3, null), 3);
                return kotlin.Unit.INSTANCE;
            case 3:
                int userId4 = this.member.getUserId();
                GroupDetailViewModel groupDetailViewModel4 = this.viewModel;
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel4), null, new LoadPageCoroutine(userId4, 1, groupDetailViewModel4, null), 3);
                return kotlin.Unit.INSTANCE;
            default:
                int userId5 = this.member.getUserId();
                GroupDetailViewModel groupDetailViewModel5 = this.viewModel;
                qd.z_2.p(androidx.lifecycle.u0_2.k(groupDetailViewModel5), null, new LoadPageCoroutine(userId5, 2, groupDetailViewModel5, null), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
