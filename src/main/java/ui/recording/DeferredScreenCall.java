package ui.recording;

import android.content.Context;

import controls.RecordingControlsKt;

import app.ui.k_2;

import gd.l_2;
import gd.q_2;

import model.RecordingTarget;

import tc.t_2;

import vd.e_2;

import w0.s0_2;

/**
 * Runs the record action later with the values captured here.
 */
public final class DeferredScreenCall implements gd.a_2
{
    public final int switchIndex;
    public final boolean enabled;
    public final boolean recordingState;
    public final RecordingTarget target;
    public final l_2 onResult;
    public final e_2 scope;
    public final Context context;
    public final k_2 permissionLauncher;
    public final s0_2 activeState;
    public final s0_2 pausedState;
    public final q_2 content;

    public DeferredScreenCall(boolean enabled, boolean recordingState, RecordingTarget target, l_2 onResult, e_2 scope, Context context, k_2 permissionLauncher, s0_2 activeState, s0_2 pausedState, q_2 content, int switchIndex)
    {
        this.switchIndex = switchIndex;
        this.enabled = enabled;
        this.recordingState = recordingState;
        this.target = target;
        this.onResult = onResult;
        this.scope = scope;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.activeState = activeState;
        this.pausedState = pausedState;
        this.content = content;
    }

    @Override
    public final Object invoke()
    {
        int i = this.switchIndex;
        s0_2 pausedState = this.pausedState;
        q_2 content = this.content;
        // Both branches make the same call, so switchIndex does not change behaviour.
        switch(i)
        {
            case 0:
                RecordingControlsKt.handleRecordAction(this.enabled, this.recordingState, this.target, this.onResult, this.scope, this.context, this.permissionLauncher, this.activeState, pausedState, content);
                break;
            default:
                RecordingControlsKt.handleRecordAction(this.enabled, this.recordingState, this.target, this.onResult, this.scope, this.context, this.permissionLauncher, this.activeState, pausedState, content);
                break;
        }
        return t_2.a;
    }
}
