package app.login;

import android.content.Context;

import app.di.AppContainer;
import app.ui.content.ContentRendererKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click or startup handler; kind 0 launches a coroutine in the scope, any other kind builds and
 * starts a player.
 */
public final class StartupAction implements Function0 {
    public final int kind;
    public final Object scope;

    public final Object token;

    public final w0.s0_2 user;

    public final w0.s0_2 password;

    public final w0.s0_2 viewModel;

    public final w0.s0_2 config;

    /**
     * The first two arguments are stored crosswise: token goes into scope and scope into token,
     * and invoke casts them accordingly.
     */
    public StartupAction(Object token, Object scope, w0.s0_2 user, w0.s0_2 password, w0.s0_2 viewModel, w0.s0_2 config, int i) {
        this.kind = i;
        this.scope = token;
        this.token = scope;
        this.user = user;
        this.password = password;
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                qd.z_2.p((vd.e_2) this.scope, null, new androidx.lifecycle.m0_2((AppContainer) this.token, this.user, this.password, this.viewModel, this.config, null, 16), 3);
                return Unit.INSTANCE;
            default:
                i3.o_2 readyPlayerOrFallback = (i3.o_2) ContentRendererKt.createPlayer((Context) this.scope, (String) this.token, this.user, this.password, (w0.v0_2) this.viewModel, (w0.x0_2) this.config);
                // If the result reports m(), p() is called on it; otherwise it is treated as the
                // concrete player type and started.
                if (readyPlayerOrFallback.m()) {
                    readyPlayerOrFallback.p();
                } else {
                    w4.d0_2 player = (w4.d0_2) readyPlayerOrFallback;
                    player.k0();
                    // A result of -1 selects 2 as the last argument, any other result selects 1.
                    int result = player.B.c(player.O(), true);
                    player.h0(true, result, result == -1 ? 2 : 1);
                }
                return Unit.INSTANCE;
        }
    }
}
