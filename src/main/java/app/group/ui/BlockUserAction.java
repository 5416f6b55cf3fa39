package app.group.ui;

import com.brirevo.app.data.api.BlockUserDto;

/**
 * Both kinds pass the user's id to the callback, so kind does not change behaviour.
 */
public final class BlockUserAction implements gd.a_2 {
    public final int kind;
    public final gd.l_2 callback;
    public final BlockUserDto user;

    public BlockUserAction(gd.l_2 callback, BlockUserDto blockUserDto, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.user = blockUserDto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.user.getId());
                return tc.t_2.a;
            default:
                this.callback.invoke(this.user.getId());
                return tc.t_2.a;
        }
    }
}
