/*
 * An action whose kind is passed by the caller. Kind 0 builds an androidx.lifecycle.m0_2 from an
 * AppContainer and four state holders, with 16, and passes it with a CoroutineScope to qd.z_2.p.
 * Any other kind creates a player through ContentRendererKt.createPlayer from a Context, a String,
 * two state holders, a float state and a long state, and then starts playback on it. Unit is
 * returned either way.
 */
package app.login;

import android.content.Context;

import app.di.AppContainer;
import app.ui.content.ContentRendererKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupAction implements Function0 {
    public final int kind;
    public final Object scope;

    public final Object token;

    public final androidx.compose.runtime.MutableState user;

    public final androidx.compose.runtime.MutableState password;

    public final androidx.compose.runtime.MutableState viewModel;

    public final androidx.compose.runtime.MutableState config;

    /**
     * The first two parameters are stored crosswise: token goes into the scope field and scope
     * goes into the token field. The first argument must therefore be a CoroutineScope for kind 0,
     * or a Context for other kinds.
     */
    public StartupAction(Object token, Object scope, androidx.compose.runtime.MutableState user, androidx.compose.runtime.MutableState password, androidx.compose.runtime.MutableState viewModel, androidx.compose.runtime.MutableState config, int i) {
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
                qd.z_2.p((kotlinx.coroutines.CoroutineScope) this.scope, null, new androidx.lifecycle.m0_2((AppContainer) this.token, this.user, this.password, this.viewModel, this.config, null, 16), 3);
                return Unit.INSTANCE;
            default:
                // For nonzero kinds, viewModel and config are cast to MutableFloatState and
                // MutableLongState, so callers must pass those types in those slots.
                androidx.media3.common.BasePlayer readyPlayerOrFallback = (androidx.media3.common.BasePlayer) ContentRendererKt.createPlayer((Context) this.scope, (String) this.token, this.user, this.password, (androidx.compose.runtime.MutableFloatState) this.viewModel, (androidx.compose.runtime.MutableLongState) this.config);
                // If the player already reports it is playing, play() is called. Otherwise the
                // result is cast to ExoPlayer and set to play when ready, and a player of any
                // other type would throw ClassCastException.
                if (readyPlayerOrFallback.isPlaying()) {
                    readyPlayerOrFallback.play();
                } else {
                    androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) readyPlayerOrFallback;
                    player.setPlayWhenReady(true);
                }
                return Unit.INSTANCE;
        }
    }
}
