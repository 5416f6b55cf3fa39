package ui.recording;

import android.content.Context;

import controls.RecordingControlsKt;

import app.ui.k_2;

import tc.t_2;

import w0.s0_2;

/**
 * On click, starts camera capture when allowed, or asks for camera permission first.
 */
public final class CameraPermissionEffect implements gd.a_2
{
    public final boolean enabled;
    public final boolean recordingState;
    public final Context context;
    public final k_2 permissionLauncher;
    public final s0_2 activeState;
    public final s0_2 pausedState;
    public final k_2 captureLauncher;
    public final k_2 videoLauncher;
    public final s0_2 cameraState;

    public CameraPermissionEffect(boolean enabled, boolean recordingState, Context context, k_2 permissionLauncher, s0_2 activeState, s0_2 pausedState, k_2 captureLauncher, k_2 videoLauncher, s0_2 cameraState)
    {
        this.enabled = enabled;
        this.recordingState = recordingState;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.activeState = activeState;
        this.pausedState = pausedState;
        this.captureLauncher = captureLauncher;
        this.videoLauncher = videoLauncher;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke()
    {
        // Acts only when enabled and nothing is active, recording or paused, so a second tap
        // during capture does nothing.
        if(this.enabled && !((Boolean)this.activeState.getValue()).booleanValue() && !this.recordingState && !((Boolean)this.pausedState.getValue()).booleanValue())
        {
            Context context = this.context;
            int permissionResult = j3.f_2.a(context, "android.permission.CAMERA");
            // Zero means the permission is granted; otherwise the launcher requests it and capture
            // waits for the reply.
            if(permissionResult == 0)
                RecordingControlsKt.launchCamera(context, this.captureLauncher, this.videoLauncher, this.cameraState);
            else
                this.permissionLauncher.T("android.permission.CAMERA");
        }
        return t_2.a;
    }
}
