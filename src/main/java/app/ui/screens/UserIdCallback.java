/*
 * No-argument action that passes the stored card's user id to the stored one-argument callback and
 * returns Unit.
 */
package app.ui.screens;

import com.brirevo.app.data.api.UserCardDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserIdCallback implements Function0 {
    /**
     * All branches pass the same id to the same callback, so kind does not alter the outcome.
     */
    public final int kind;
    public final Function1 callback;
    public final UserCardDto user;

    public UserIdCallback(Function1 function1, UserCardDto userCardDto, int i) {
        this.kind = i;
        this.callback = function1;
        this.user = userCardDto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The id is read when the action runs, not when it is built. Whatever getUserId
                // returns, null included, is passed through unchanged.
                Integer userId = this.user.getUserId();
                this.callback.invoke(userId);
                break;
            }
            case 1: {
                Integer userId = this.user.getUserId();
                this.callback.invoke(userId);
                break;
            }
            default: {
                Integer userId = this.user.getUserId();
                this.callback.invoke(userId);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
