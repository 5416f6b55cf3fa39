/*
 * Calls Dimension.showVoiceRecorder with the values captured at construction, using the Composer
 * it receives as its first argument; the second argument is ignored.
 */
package ui.recording;

import app.recording.Dimension;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ControlsContent implements Function2
{
    public final boolean enabled;
    public final boolean paused;
    public final Function3 onAction;
    public final Function2 content;
    public final Function1 action;
    public final int changedFlags;

    public ControlsContent(boolean enabled, boolean paused, Function3 onAction, Function2 content, Function1 action, int changedFlags)
    {
        this.enabled = enabled;
        this.paused = paused;
        this.onAction = onAction;
        this.content = content;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        Composer composer1 = (Composer)composer;
        int flags = this.changedFlags;
        // Sets the low bit of the stored flags before passing them through w0.d_2.a0, so the
        // result depends only on changedFlags and never on the caller's changed value.
        int updatedFlags = w0.d_2.a0(flags|1);
        Dimension.showVoiceRecorder(this.enabled, this.paused, this.onAction, this.content, this.action, composer1, updatedFlags);
        return Unit.INSTANCE;
    }
}
