package ui.recording;

import controls.RecordingControlsKt;

import gd.l_2;
import gd.p_2;
import gd.q_2;

import tc.t_2;

import w0.o_2;

/**
 * Calls RecordControls again with the captured arguments when the composer restarts this scope.
 */
public final class ControlsContent implements p_2
{
    public final boolean enabled;
    public final boolean paused;
    public final q_2 onAction;
    public final p_2 content;
    public final l_2 action;
    public final int changedFlags;

    public ControlsContent(boolean enabled, boolean paused, q_2 onAction, p_2 content, l_2 action, int changedFlags)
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
        o_2 composer1 = (o_2)composer;
        int flags = this.changedFlags;
        // Sets the low bit on the saved flags before a_0 adjusts them, so the restarted call is
        // not treated as unchanged.
        int updatedFlags = w0.d_2.a0(flags|1);
        RecordingControlsKt.RecordControls(this.enabled, this.paused, this.onAction, this.content, this.action, composer1, updatedFlags);
        return t_2.a;
    }
}
