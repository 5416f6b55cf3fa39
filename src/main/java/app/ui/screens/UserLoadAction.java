/*
 * No-argument action that starts a coroutine in the list view model's scope to run a
 * PageLoadLambda for one user's id. The kind value chooses which PageLoadLambda variant is
 * launched.
 */
package app.ui.screens;

import androidx.lifecycle.u0_2;

import com.brirevo.app.data.api.UserCardDto;

import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserLoadAction implements Function0 {
    /**
     * Maps to PageLoadLambda variants out of order: 0 gives variant 0, 1 gives variant 2, and any
     * other value gives variant 1.
     */
    public final int kind;
    public final UserListViewModel viewModel;
    public final UserCardDto user;

    public UserLoadAction(UserListViewModel userListViewModel, UserCardDto userCardDto, int i) {
        this.kind = i;
        this.viewModel = userListViewModel;
        this.user = userCardDto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The id is read when the action runs and passed as a primitive, so later changes
                // to the card do not reach a load already launched.
                int userId = this.user.getUserId();
                UserListViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(u0_2.k(viewModel), null, new PageLoadLambda(viewModel, userId, null, 0), 3);
                break;
            }
            case 1: {
                int userId = this.user.getUserId();
                UserListViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(u0_2.k(viewModel), null, new PageLoadLambda(viewModel, userId, null, 2), 3);
                break;
            }
            default: {
                int userId = this.user.getUserId();
                UserListViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(u0_2.k(viewModel), null, new PageLoadLambda(viewModel, userId, null, 1), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
