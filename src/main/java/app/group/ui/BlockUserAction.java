/*
 * Adapts a one-argument callback into a no-argument action: invoking it hands the stored user's id
 * to the callback and returns Unit.
 */
package app.group.ui;

import com.brirevo.app.data.api.BlockUserDto;

public final class BlockUserAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final BlockUserDto user;

    public BlockUserAction(kotlin.jvm.functions.Function1 callback, BlockUserDto blockUserDto, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.user = blockUserDto;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or otherwise, reaches the same call, and the id is read from the
        // user each time invoke runs.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.user.getId());
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.user.getId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
